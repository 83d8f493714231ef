// Stand-in for Minecraft 1.21.1's class_7923 (Registries): the three registries the mod fills.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922.MapRegistry<>();
    public static final class_2378<class_1761> field_44687 = new class_7922.MapRegistry<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_7922.MapRegistry<>();

    private class_7923() {
    }
}
