// Stand-in for Minecraft 1.21.1's class_2561 (Text).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    /** The text as shown: a translation key resolved through the lang file. */
    String getString();
}
