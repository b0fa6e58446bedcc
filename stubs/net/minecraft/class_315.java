// Stand-in for Minecraft's GameOptions (class_315): the keys and toggle options the mod reads and sets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    /** hudHidden (F1). */
    public boolean field_1842;
    public final class_304 field_1867 = new class_304("key.sprint", class_3675.class_307.field_1668, 341, null);
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, 340, null);
    /** The game's key list: its own keys, then those that mods register. */
    public final List<class_304> field_1839 = new ArrayList<>(List.of(field_1867, field_1832));
    private final class_7172<Boolean> sprintToggled = new class_7172<>(false);
    private final class_7172<Boolean> sneakToggled = new class_7172<>(false);
    /** How many times the options were written. */
    public int writes;

    public class_7172<Boolean> method_42450() { return sprintToggled; }

    public class_7172<Boolean> method_42449() { return sneakToggled; }

    /**
     * Only counts; Minecraft's writes the options file.
     */
    public void method_1640() { writes++; }
}
