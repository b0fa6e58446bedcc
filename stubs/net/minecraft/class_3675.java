// Stand-in for Minecraft's InputUtil (class_3675): keys by name, with their GLFW codes.
package net.minecraft;

import java.util.Map;

public class class_3675 {
    /**
     * Only two names here; Minecraft's knows every key.
     */
    private static final Map<String, Integer> CODES = Map.of("key.keyboard.semicolon", 59, "key.keyboard.apostrophe", 39);

    public static class_306 method_15981(String name) { return new class_306(CODES.getOrDefault(name, -1)); }

    public enum class_307 { field_1668 }

    public record class_306(int code) {
        public int method_1444() { return code; }
    }
}
