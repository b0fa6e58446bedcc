// Stand-in for Minecraft's DrawContext (class_332): a screen of a size, recording each text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String text, int x, int y, int color) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    /** A new layer: drawing here is in call order, so nothing to do. */
    public void method_71048() {}

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        drawn.add(new Drawn(text.getString(), x, y, color));
    }
}
