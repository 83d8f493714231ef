// Stand-in for Minecraft 1.21.1's class_332 (DrawContext), client side: no renderer; it reads
// each texture from the classpath and records what was drawn, one line each.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /** Draws the width x height region at u, v of a 256x256 texture at x, y. */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
        drawn.add("texture " + texture + " " + u + "," + v + " " + width + "x" + height + " at " + x + "," + y);
    }
}
