// Stand-in for Minecraft 1.21.1's class_1263 (Inventory).
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5448();

    void method_5431();

    /** Whether stack may go into slot; any stack may by default. */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default int getMaxCountPerStack() {
        return 64;
    }
}
