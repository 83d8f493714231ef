// Stand-in for Minecraft 1.21.1's class_1937 (World): a client or a server world.
package net.minecraft;

public class class_1937 {
    private final boolean isClient;
    private final class_5455 registryManager = new class_5455() {
    };

    public class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    public class_5455 method_30349() {
        return registryManager;
    }
}
