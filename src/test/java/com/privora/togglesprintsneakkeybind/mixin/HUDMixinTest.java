/*
 * Tests the sprint and sneak text that HUDMixin draws over a 320x240 frame, comparing each drawn
 * string's text, position and colour with expected values. Keys are held through class_304.onKey.
 * Before each test the shared config returns to its defaults, options.field_1842 is cleared and
 * both keys are released. Successive frame() calls on the same hud advance the fade, so the order
 * of calls within a test matters.
 */
package com.privora.togglesprintsneakkeybind.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.privora.togglesprintsneakkeybind.config.ModConfig;
import host.Main;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.*;
import net.minecraft.class_332.Drawn;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The HUD indicator, through HUDMixin as Mixin weaves it into InGameHud's render. */
class HUDMixinTest {
    static final class_315 options = Main.CLIENT.field_1690;
    static final ModConfig cfg = ModConfig.get();
    static final int SPRINT = 341, SNEAK = 340;
    final Main.WovenHud hud = new Main.WovenHud();

    @BeforeEach
    void freshState() throws IllegalAccessException {
        for (Field field : ModConfig.class.getFields()) field.set(cfg, field.get(new ModConfig()));
        options.field_1842 = false;
        class_304.onKey(SPRINT, false);
        class_304.onKey(SNEAK, false);
    }

    List<Drawn> frame() { return hud.render(320, 240).drawn; }

    static int width(String text) { return new class_327().method_27525(class_2561.method_43470(text)); }

    /**
     * Alpha goes in the top byte over white, so alpha 230 gives 0xE6FFFFFF.
     */
    static Drawn drawn(String text, int x, int y, int alpha) { return new Drawn(text, x, y, alpha << 24 | 0xFFFFFF); }

    @Test
    void sprintTextFadesInWhileTheKeyIsDownAndOutAfter() {
        class_304.onKey(SPRINT, true);
        // Bottom-right layout: x is 320 minus the text width minus 7, and y is 240 - 9 - 7 = 224.
        int x = 320 - width(cfg.SprintHoldOn) - 7, y = 240 - 9 - 7;
        // While the key is held the alpha climbs 230, 252, 255 over three frames.
        for (int alpha : new int[] {230, 252, 255}) assertEquals(List.of(drawn(cfg.SprintHoldOn, x, y, alpha)), frame());
        options.method_42450().method_41748(true);
        x = 320 - width(cfg.SprintToggleOn) - 7;
        assertEquals(List.of(drawn(cfg.SprintToggleOn, x, y, 255)), frame());
        class_304.onKey(SPRINT, false);
        // After release the text fades out over two frames, alpha 38 then 6, and the third frame
        // is empty.
        for (int alpha : new int[] {38, 6}) assertEquals(List.of(drawn(cfg.SprintToggleOn, x, y, alpha)), frame());
        assertEquals(List.of(), frame());
        // Set back by hand, since freshState does not reset the toggle options.
        options.method_42450().method_41748(false);
    }

    @Test
    void sneakStacksAwayFromTheCornerBehindSprintInEachCorner() {
        class_304.onKey(SNEAK, true);
        assertEquals(List.of(drawn(cfg.SneakHoldOn, 320 - width(cfg.SneakHoldOn) - 7, 224, 230)), frame());
        class_304.onKey(SPRINT, true);
        for (ModConfig.HudPosition position : ModConfig.HudPosition.values()) {
            cfg.HudPos = position;
            boolean right = position.name().endsWith("RIGHT"), bottom = position.name().startsWith("BOTTOM");
            List<Drawn> drawn = new Main.WovenHud().render(320, 240).drawn;
            assertEquals(List.of(right ? 320 - width(cfg.SprintHoldOn) - 7 : 7, right ? 320 - width(cfg.SneakHoldOn) - 7 : 7),
                    drawn.stream().map(Drawn::x).toList(), position.name());
            // Bottom corners stack upward from 224 to 213 and top corners downward from 7 to 18,
            // an 11-pixel step, with sprint first.
            assertEquals(bottom ? List.of(224, 213) : List.of(7, 18), drawn.stream().map(Drawn::y).toList(), position.name());
        }
    }

    @Test
    void alwaysShowShowsTheTextsWithTheKeysUp() {
        cfg.SprintAlwaysShowHud = true;
        cfg.SneakAlwaysShowHud = true;
        assertEquals(List.of(cfg.SprintHoldOn, cfg.SneakHoldOn), frame().stream().map(Drawn::text).toList());
    }

    @Test
    void drawsNothingWhenHiddenDisabledOrEmpty() {
        class_304.onKey(SPRINT, true);
        class_304.onKey(SNEAK, true);
        options.field_1842 = true;
        assertEquals(List.of(), frame());
        options.field_1842 = false;
        cfg.HudEnabled = false;
        assertEquals(List.of(), frame());
        cfg.HudEnabled = true;
        cfg.SprintHoldOn = "";
        cfg.SneakHoldOn = "";
        assertEquals(List.of(), frame());
    }
}
