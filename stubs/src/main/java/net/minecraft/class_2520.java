// Stand-in for Minecraft 1.21.1's class_2520 (NbtElement). Type ids as in the game: 1 byte,
// 3 int, 8 string, 9 list, 10 compound.
package net.minecraft;

public interface class_2520 {
    byte getType();

    class_2520 copy();
}
