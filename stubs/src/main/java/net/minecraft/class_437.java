// Stand-in for Minecraft 1.21.1's class_437 (Screen), client side: a titled screen.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
