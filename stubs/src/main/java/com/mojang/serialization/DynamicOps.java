// Stand-in for DataFixerUpper's DynamicOps: a format that codecs write to and read from. The game
// stand-in has one format, NBT (net.minecraft.class_2509), so no member is needed here.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
