// Stand-in for Minecraft 1.21.1's class_7699 (FeatureSet).
package net.minecraft;

public final class class_7699 {
}
