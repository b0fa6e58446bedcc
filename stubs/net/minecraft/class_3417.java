// Stand-in for Minecraft's SoundEvents (class_3417): UI_BUTTON_CLICK, a registry entry whose comp_349 is the sound.
package net.minecraft;

public class class_3417 {
    public static final Entry field_15015 = new Entry(new class_3414(class_2960.method_60655("minecraft", "ui.button.click")));

    public record Entry(class_3414 comp_349) {}
}
