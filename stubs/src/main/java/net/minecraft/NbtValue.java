// Stand-in for the game's byte, int and string NBT elements (class_2481, class_2497, class_2519),
// which the mod never names: one immutable value with its NBT type id.
package net.minecraft;

public record NbtValue(byte type, Object value) implements class_2520 {
    public static NbtValue ofByte(byte value) {
        return new NbtValue((byte) 1, value);
    }

    public static NbtValue ofInt(int value) {
        return new NbtValue((byte) 3, value);
    }

    public static NbtValue ofString(String value) {
        return new NbtValue((byte) 8, value);
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public class_2520 copy() {
        return this;
    }
}
