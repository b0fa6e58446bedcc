// Stand-in for Minecraft's KeyBinding (class_304): a named key on a key code, in a category; the host presses it by its code.
package net.minecraft;

public class class_304 {
    public final String name;
    public final int code;
    public final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    /**
     * Unlike Minecraft's, this registers the key nowhere; onKey finds it only through field_1839.
     */
    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /** wasPressed: true once for each press not yet taken. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() { return pressed; }

    public void method_23481(boolean pressed) { this.pressed = pressed; }

    /** The host's key event: presses or releases each key of the game's key list bound to that code. */
    public static void onKey(int code, boolean down) {
        for (class_304 key : class_310.method_1551().field_1690.field_1839) {
            if (key.code != code) continue;
            key.pressed = down;
            if (down) key.timesPressed++;
        }
    }

    /** KeyBinding.Category; its label key is key.category.namespace.path. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
