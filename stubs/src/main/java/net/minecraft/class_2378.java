// Stand-in for Minecraft 1.21.1's class_2378 (Registry): id -> value, both ways.
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    void add(class_2960 id, T value);

    T get(class_2960 id);

    class_2960 getId(T value);
}
