// Stand-in for Minecraft 1.21.1's class_1271 (TypedActionResult): whether an action was taken, and
// its value.
package net.minecraft;

public class class_1271<T> {
    private final boolean accepted;
    private final T value;

    private class_1271(boolean accepted, T value) {
        this.accepted = accepted;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T value) {
        return new class_1271<>(true, value);
    }

    public static <T> class_1271<T> pass(T value) {
        return new class_1271<>(false, value);
    }

    public boolean isAccepted() {
        return accepted;
    }

    public T getValue() {
        return value;
    }
}
