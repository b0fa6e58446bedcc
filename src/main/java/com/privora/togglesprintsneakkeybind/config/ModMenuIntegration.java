/*
 * Builds the Cloth Config screen that Mod Menu opens for this mod. It has a settings tab with four
 * sub-categories (HUD, sound, sprint, sneak) and a messages tab with twelve text fields. Each
 * entry starts from the current value in the ModConfig singleton, uses a reset default that
 * matches ModConfig's field initializer, and writes back through a save consumer. The saving
 * runnable then writes that same singleton to disk. Nothing is cached between openings, because
 * each call of the returned factory builds a new screen.
 */
package com.privora.togglesprintsneakkeybind.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

/**
 * Implements Mod Menu's hook, whose only job here is to hand back a factory that takes the parent
 * screen.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Runs each time the screen is opened, so every ModConfig.get() inside reads the values
        // current at that moment. If the singleton has not been loaded yet, the first of these
        // calls loads it from disk.
        return parent -> {
            // The parent is kept so that closing returns to it. The saving runnable calls
            // ModConfig.get() again, but since the instance is never replaced, this is the same
            // object the save consumers below write into, so it saves what was just edited.
            ConfigBuilder b = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("config.togglesprintsneakkeybind"))
                    .setSavingRunnable(() -> ModConfig.get().save());

            // One entry builder produces every widget on both tabs.
            ConfigEntryBuilder eb = b.entryBuilder();

            // Creating this category first puts the settings tab ahead of the messages tab. Each
            // tooltip key in it is its entry's label key followed by .tooltip.
            ConfigCategory config = b.getOrCreateCategory(class_2561.method_43471("config.togglesprintsneakkeybind.tab.config"));

            // The two fade fields accept only 0.01 to 1.0, so a saved speed is never zero or above
            // one. If a default here changes, change the matching ModConfig initializer too, or a
            // reset and a fresh install will disagree.
            config.addEntry(eb.startSubCategory(
                    class_2561.method_43471("config.togglesprintsneakkeybind.hud"),
                    List.of(
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.hud.enabled"), ModConfig.get().HudEnabled)
                                    .setDefaultValue(true)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.hud.enabled.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().HudEnabled = v)
                                    .build(),
                            eb.startEnumSelector(class_2561.method_43471("config.togglesprintsneakkeybind.hud.position"), ModConfig.HudPosition.class, ModConfig.get().HudPos)
                                    .setDefaultValue(ModConfig.HudPosition.BOTTOM_RIGHT)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.hud.position.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().HudPos = v)
                                    .build(),
                            eb.startFloatField(class_2561.method_43471("config.togglesprintsneakkeybind.hud.fadein"), ModConfig.get().FadeInSpeed)
                                    .setDefaultValue(0.9f)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.hud.fadein.tooltip"))
                                    .setMin(0.01f).setMax(1.0f)
                                    .setSaveConsumer(v -> ModConfig.get().FadeInSpeed = v)
                                    .build(),
                            eb.startFloatField(class_2561.method_43471("config.togglesprintsneakkeybind.hud.fadeout"), ModConfig.get().FadeOutSpeed)
                                    .setDefaultValue(0.85f)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.hud.fadeout.tooltip"))
                                    .setMin(0.01f).setMax(1.0f)
                                    .setSaveConsumer(v -> ModConfig.get().FadeOutSpeed = v)
                                    .build()
                    )
            ).build());

            // Volume is bounded to 0–1, and 0 is allowed here, unlike the fade floor. SoundEnabled
            // decides whether the key handlers play a sound at all, and the volume value only
            // matters when it is on.
            config.addEntry(eb.startSubCategory(
                    class_2561.method_43471("config.togglesprintsneakkeybind.sound"),
                    List.of(
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sound.enabled"),  ModConfig.get().SoundEnabled)
                                    .setDefaultValue(false)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sound.enabled.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SoundEnabled = v)
                                    .build(),
                            eb.startFloatField(class_2561.method_43471("config.togglesprintsneakkeybind.sound.volume"),  ModConfig.get().SoundVolume)
                                    .setDefaultValue(1.0f)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sound.volume.tooltip"))
                                    .setMin(0.0f).setMax(1.0f)
                                    .setSaveConsumer(v -> ModConfig.get().SoundVolume = v)
                                    .build()
                    )
            ).build());

            // SprintResetOnToggle and SprintChatEnabled are read by the sprint key handler on each
            // press. SprintSyncOnJoin is read by the join hook, where DISABLED leaves the option
            // untouched. SprintAlwaysShowHud is only stored and saved here.
            config.addEntry(eb.startSubCategory(
                    class_2561.method_43471("config.togglesprintsneakkeybind.sprint"),
                    List.of(
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.reset"), ModConfig.get().SprintResetOnToggle)
                                    .setDefaultValue(true)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.reset.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SprintResetOnToggle = v)
                                    .build(),
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.always"), ModConfig.get().SprintAlwaysShowHud)
                                    .setDefaultValue(false)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.always.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SprintAlwaysShowHud = v)
                                    .build(),
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.chat"), ModConfig.get().SprintChatEnabled)
                                    .setDefaultValue(true)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.chat.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SprintChatEnabled = v)
                                    .build(),
                            eb.startEnumSelector(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.sync"), ModConfig.SyncMode.class, ModConfig.get().SprintSyncOnJoin)
                                    .setDefaultValue(ModConfig.SyncMode.DISABLED)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.sync.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SprintSyncOnJoin = v)
                                    .build()
                    )
            ).build());

            // Mirrors the sprint group field for field, so a new option added to one group
            // normally needs its twin in the other and in ModConfig.
            config.addEntry(eb.startSubCategory(
                    class_2561.method_43471("config.togglesprintsneakkeybind.sneak"),
                    List.of(
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.reset"), ModConfig.get().SneakResetOnToggle)
                                    .setDefaultValue(true)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.reset.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SneakResetOnToggle = v)
                                    .build(),
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.always"), ModConfig.get().SneakAlwaysShowHud)
                                    .setDefaultValue(false)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.always.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SneakAlwaysShowHud = v)
                                    .build(),
                            eb.startBooleanToggle(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.chat"), ModConfig.get().SneakChatEnabled)
                                    .setDefaultValue(true)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.chat.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SneakChatEnabled = v)
                                    .build(),
                            eb.startEnumSelector(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.sync"), ModConfig.SyncMode.class, ModConfig.get().SneakSyncOnJoin)
                                    .setDefaultValue(ModConfig.SyncMode.DISABLED)
                                    .setTooltip(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.sync.tooltip"))
                                    .setSaveConsumer(v -> ModConfig.get().SneakSyncOnJoin = v)
                                    .build()
                    )
            ).build());

            // Holds plain text fields with no tooltips and no length or format limits, so §
            // sequences are stored exactly as typed.
            ConfigCategory messages = b.getOrCreateCategory(class_2561.method_43471("config.togglesprintsneakkeybind.tab.messages"));

            // Its default and the other toggle and hold texts follow the same pattern as the
            // settings tab: shown value from the singleton, reset value equal to the ModConfig
            // initializer.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.toggle.on"),  ModConfig.get().SprintToggleOn)
                    .setDefaultValue("§7§l§oSprint Toggled")
                    .setSaveConsumer(v -> ModConfig.get().SprintToggleOn = v)
                    .build());

            // Defaults to the empty string rather than null, matching SprintToggleOff's
            // initializer, so a reset never stores null.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.toggle.off"),  ModConfig.get().SprintToggleOff)
                    .setDefaultValue("")
                    .setSaveConsumer(v -> ModConfig.get().SprintToggleOff = v)
                    .build());

            // Edited like the toggle texts and saved by the same runnable.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.hold.on"),  ModConfig.get().SprintHoldOn)
                    .setDefaultValue("§7§l§oSprint Held")
                    .setSaveConsumer(v -> ModConfig.get().SprintHoldOn = v)
                    .build());

            // Its empty default mirrors SprintHoldOff.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.hold.off"),  ModConfig.get().SprintHoldOff)
                    .setDefaultValue("")
                    .setSaveConsumer(v -> ModConfig.get().SprintHoldOff = v)
                    .build());

            // The sprint handler sends this text when the toggle turns on and SprintChatEnabled is
            // true; clearing it silences only that line.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.chat.on"),  ModConfig.get().SprintChatOn)
                    .setDefaultValue("§aToggle Sprint ON")
                    .setSaveConsumer(v -> ModConfig.get().SprintChatOn = v)
                    .build());

            // Sent when the sprint toggle turns off, under the same empty-string rule.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sprint.chat.off"),  ModConfig.get().SprintChatOff)
                    .setDefaultValue("§cToggle Sprint OFF")
                    .setSaveConsumer(v -> ModConfig.get().SprintChatOff = v)
                    .build());

            // Begins the sneak texts, which use the same layout as the sprint ones.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.toggle.on"),  ModConfig.get().SneakToggleOn)
                    .setDefaultValue("§7§l§oSneak Toggled")
                    .setSaveConsumer(v -> ModConfig.get().SneakToggleOn = v)
                    .build());

            // Empty by default, like SneakToggleOff.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.toggle.off"),  ModConfig.get().SneakToggleOff)
                    .setDefaultValue("")
                    .setSaveConsumer(v -> ModConfig.get().SneakToggleOff = v)
                    .build());

            // Its default matches SneakHoldOn's initializer.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.hold.on"),  ModConfig.get().SneakHoldOn)
                    .setDefaultValue("§7§l§oSneak Held")
                    .setSaveConsumer(v -> ModConfig.get().SneakHoldOn = v)
                    .build());

            // Its empty default mirrors SneakHoldOff.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.hold.off"),  ModConfig.get().SneakHoldOff)
                    .setDefaultValue("")
                    .setSaveConsumer(v -> ModConfig.get().SneakHoldOff = v)
                    .build());

            // The sneak handler sends this when the sneak toggle turns on and SneakChatEnabled is
            // true.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.chat.on"),  ModConfig.get().SneakChatOn)
                    .setDefaultValue("§aToggle Sneak ON")
                    .setSaveConsumer(v -> ModConfig.get().SneakChatOn = v)
                    .build());

            // Sent when the sneak toggle turns off; an empty value sends nothing.
            messages.addEntry(eb.startTextField(class_2561.method_43471("config.togglesprintsneakkeybind.sneak.chat.off"),  ModConfig.get().SneakChatOff)
                    .setDefaultValue("§cToggle Sneak OFF")
                    .setSaveConsumer(v -> ModConfig.get().SneakChatOff = v)
                    .build());

            // Returns the finished screen. The save consumers and the saving runnable take effect
            // only when the screen saves, not while it is being built.
            return b.build();
        };
    }
}
