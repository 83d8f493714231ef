// Stand-in for Minecraft 1.21.1's class_1657 (PlayerEntity): a player's inventory, hands and open
// menu.
package net.minecraft;

public abstract class class_1657 {
    private final class_1937 world;
    private final class_1661 inventory = new class_1661(this);
    /** The menu open now, or null. */
    public class_1703 currentScreenHandler;

    protected class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7547.get(inventory.field_7545) : inventory.field_7544.get(0);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.field_7547.set(inventory.field_7545, stack);
        } else {
            inventory.field_7544.set(0, stack);
        }
    }

    /** Closes the open menu, as pressing Escape does. */
    public void closeHandledScreen() {
        if (currentScreenHandler != null) {
            currentScreenHandler.method_7595(this);
            currentScreenHandler = null;
        }
    }
}
