// Stand-in for Minecraft 1.21.1's class_3222 (ServerPlayerEntity): opens menus.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    private int syncId;
    /** The title of the open menu, which the game sends to the client. */
    public class_2561 currentScreenTitle;

    public class_3222(class_1937 world) {
        super(world);
    }

    public OptionalInt method_17355(class_3908 factory) {
        closeHandledScreen();
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        currentScreenHandler = handler;
        currentScreenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }
}
