// Stand-in for Fabric API's KeyBindingHelper: adds a mod's key to the game's key list.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 key) {
        // Adds a repeat again; Fabric API throws on a key registered twice or a repeated ID.
        class_310.method_1551().field_1690.field_1839.add(key);
        return key;
    }
}
