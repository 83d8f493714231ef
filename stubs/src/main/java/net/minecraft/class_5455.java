// Stand-in for Minecraft 1.21.1's class_5455 (DynamicRegistryManager).
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
}
