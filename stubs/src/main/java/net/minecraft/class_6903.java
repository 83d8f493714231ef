// Stand-in for Minecraft 1.21.1's class_6903 (RegistryOps): a format with registry access.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_6903<T> implements DynamicOps<T> {
    public final DynamicOps<T> delegate;
    public final class_7225.class_7874 registries;

    public class_6903(DynamicOps<T> delegate, class_7225.class_7874 registries) {
        this.delegate = delegate;
        this.registries = registries;
    }
}
