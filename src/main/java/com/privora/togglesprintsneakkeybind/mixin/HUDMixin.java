/*
 * Draws up to two fading text lines, one for sprint and one for sneak, after the injected render
 * method finishes. Each frame, config flags and key state decide whether a line is active, and
 * that line's own Animator turns this into an alpha. The last active text is kept so that a line
 * can fade out with the text it showed. HudPos picks the corner, and the sneak line sits one slot
 * past the sprint line when both are drawn.
 */
package com.privora.togglesprintsneakkeybind.mixin;

import com.privora.togglesprintsneakkeybind.Animator;
import com.privora.togglesprintsneakkeybind.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_340;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class HUDMixin {
    /**
     * The animators and last-shown texts are instance state kept across frames, so a fade carries
     * on from one call to the next.
     */
    @Unique
    private final Animator tsd$SprintAnimator = new Animator();
    @Unique
    private final Animator tsd$SneakAnimator = new Animator();
    @Unique private String tsd$SprintLast = "";
    @Unique private String tsd$SneakLast = "";

    @Unique private static final int TSD$PAD_X = 7;
    @Unique private static final int TSD$PAD_Y = 7;
    @Unique private static final int TSD$STACK_GAP = 2;

    @Shadow public abstract class_340 method_53531();
    @Shadow public abstract class_327 method_1756();

    @Inject(method = "method_1753", at = @At("TAIL"))
    public void tsd$RenderOverlays(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        // Returns before any animator is updated, so the alphas stay frozen while this flag is
        // set.
        if (class_310.method_1551().field_1690.field_1842) return;

        ModConfig cfg = ModConfig.get();
        if (!cfg.HudEnabled) return;

        class_327 font = method_1756();
        float delta = deltaTracker.method_60636();

        // Sprint
        String sprintText = class_310.method_1551().field_1690.method_42450().method_41753()
                ? cfg.SprintToggleOn : cfg.SprintHoldOn;
        boolean sprintKeyDown = class_310.method_1551().field_1690.field_1867.method_1434();
        // An empty configured text counts as inactive, so that line fades out instead of showing
        // an empty string.
        boolean sprintActive = (cfg.SprintAlwaysShowHud || sprintKeyDown) && !sprintText.isEmpty();
        float sprintAlpha = tsd$SprintAnimator.animate(sprintActive, delta, cfg.FadeInSpeed, cfg.FadeOutSpeed);
        // This is only updated while the line is active, so during a fade-out the text last shown
        // is drawn, not a new one.
        if (sprintActive) tsd$SprintLast = sprintText;
        boolean sprintVisible = sprintAlpha > 0f && !tsd$SprintLast.isEmpty();

        // Sneak
        String sneakText = class_310.method_1551().field_1690.method_42449().method_41753()
                ? cfg.SneakToggleOn : cfg.SneakHoldOn;
        boolean sneakKeyDown = class_310.method_1551().field_1690.field_1832.method_1434();
        boolean sneakActive = (cfg.SneakAlwaysShowHud || sneakKeyDown) && !sneakText.isEmpty();
        float sneakAlpha = tsd$SneakAnimator.animate(sneakActive, delta, cfg.FadeInSpeed, cfg.FadeOutSpeed);
        if (sneakActive) tsd$SneakLast = sneakText;
        boolean sneakVisible = sneakAlpha > 0f && !tsd$SneakLast.isEmpty();

        boolean right = cfg.HudPos == ModConfig.HudPosition.TOP_RIGHT
                || cfg.HudPos == ModConfig.HudPosition.BOTTOM_RIGHT;

        boolean bottom = cfg.HudPos == ModConfig.HudPosition.BOTTOM_LEFT
                || cfg.HudPos == ModConfig.HudPosition.BOTTOM_RIGHT;

        int slotHeight = font.field_2000 + TSD$STACK_GAP;

        // Bottom positions place the first line one font height plus padding above the lower edge;
        // for example, a height of 240 with a font height of 9 gives y = 224.
        int baseY = bottom ? guiGraphics.method_51443() - font.field_2000 - TSD$PAD_Y : TSD$PAD_Y;

        // The sneak line stacks away from the sprint line when both are shown.
        if (sprintVisible) {
            class_2561 comp = class_2561.method_43470(tsd$SprintLast);
            // Right alignment subtracts the text width, so the right edge of the text sits
            // TSD$PAD_X pixels from the screen edge.
            int x = right ? guiGraphics.method_51421() - font.method_27525(comp) - TSD$PAD_X : TSD$PAD_X;

            guiGraphics.method_71048();
            // The 0..1 alpha becomes the top byte of an ARGB colour with white RGB; for example,
            // 0.5 rounds to 128, which gives 0x80FFFFFF.
            guiGraphics.method_27535(font, comp, x, baseY,
                    (Math.round(sprintAlpha * 255f) << 24) | 0xFFFFFF);
        }

        if (sneakVisible) {
            int slot = sprintVisible ? 1 : 0;
            // slotHeight is the font height plus the gap, for example 9 + 2 = 11, so the sneak
            // line moves 11 pixels up at the bottom or 11 pixels down at the top.
            int sneakY = bottom ? baseY - slotHeight * slot : baseY + slotHeight * slot;
            class_2561 comp = class_2561.method_43470(tsd$SneakLast);
            int x = right ? guiGraphics.method_51421() - font.method_27525(comp) - TSD$PAD_X : TSD$PAD_X;

            guiGraphics.method_71048();
            guiGraphics.method_27535(font, comp, x, sneakY,
                    (Math.round(sneakAlpha * 255f) << 24) | 0xFFFFFF);
        }
    }
}
