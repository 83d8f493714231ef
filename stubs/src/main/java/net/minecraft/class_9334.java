// Stand-in for Minecraft 1.21.1's class_9334 (DataComponentTypes): the one component the mod uses.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>() {
        @Override
        public String toString() {
            return "minecraft:custom_data";
        }
    };
}
