// Stand-in for Minecraft 1.21.1's class_465 (HandledScreen), client side: the screen of a menu,
// centred, with a 176x166 background under its slots.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public T getScreenHandler() {
        return handler;
    }

    /** Places the background in the middle of a window of that size. */
    public void init(int width, int height) {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    /** Shows the name of the item under the mouse. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : handler.field_7761) {
            int left = field_2776 + slot.x;
            int top = field_2800 + slot.y;
            if (slot.method_7681() && mouseX >= left && mouseX < left + 16 && mouseY >= top && mouseY < top + 16) {
                context.drawn.add("tooltip " + slot.method_7677().method_7909().getName().getString());
            }
        }
    }
}
