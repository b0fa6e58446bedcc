// Stand-in for Minecraft's Text (class_2561): a literal string, or a translation key shown by its label
// in the loaded mods' en_us.json, which the host puts in LANG as the game would.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String key, boolean translatable) implements class_5348 {
    public static final Map<String, String> LANG = new HashMap<>();

    public static class_2561 method_43470(String string) { return new class_2561(string, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    @Override
    public String getString() { return translatable ? LANG.getOrDefault(key, key) : key; }
}
