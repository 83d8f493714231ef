// Stand-in for Minecraft 1.21.1's class_7225 (RegistryWrapper) and its class_7874 (WrapperLookup).
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225 {
    interface class_7874 {
        default <V> class_6903<V> method_57093(DynamicOps<V> delegate) {
            return new class_6903<>(delegate, this);
        }
    }
}
