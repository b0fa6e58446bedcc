// Stand-in for Minecraft's TextRenderer (class_327): 9 px lines, 6 px for each character.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    /**
     * Minecraft's widths vary per glyph.
     */
    public int method_27525(class_5348 text) { return text.getString().length() * 6; }
}
