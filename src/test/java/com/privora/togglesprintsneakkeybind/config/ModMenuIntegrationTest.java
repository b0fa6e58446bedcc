/*
 * Drives the config screen as Mod Menu would: the mod is loaded once against an empty temporary
 * game folder, and open() asks the modmenu entrypoint's factory for a new screen each time. One
 * test checks the title, tabs, sections and one entry, then edits four entries, saves and compares
 * ModConfig.get() and the file on disk. The other expects a save with a number out of range to be
 * refused, leaving both unchanged. Entries are found by their label's translation key, all under
 * the prefix in KEY.
 */
package com.privora.togglesprintsneakkeybind.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import host.Main;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config screen, through the modmenu entrypoint as Mod Menu opens it; no config file at first. */
class ModMenuIntegrationTest {
    @TempDir
    static Path game;
    static ModMenuApi modMenu;
    static final String KEY = "config.togglesprintsneakkeybind.";

    @BeforeAll
    static void load() throws Exception {
        // Set before loading so any file the mod writes lands in the temporary folder.
        System.setProperty("fabric.gameDir", game.toString());
        modMenu = Main.loadMod();
    }

    static ClothConfigScreen open() { return (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(new class_437()); }

    static String file() throws Exception {
        Path file = game.resolve("config/togglesprintsneakkeybind.json");
        // Null while no file exists, so the refused-save test compares correctly whichever test
        // runs first.
        return Files.exists(file) ? Files.readString(file) : null;
    }

    @Test
    void savingStoresTheEditedValuesAndWritesTheFile() throws Exception {
        ClothConfigScreen screen = open();
        assertEquals("Toggle Sprint & Sneak Keybind", screen.title.getString());
        assertEquals(List.of("Config", "Messages"), screen.categories.stream().map(tab -> tab.name.getString()).toList());
        assertEquals(List.of("HUD", "Sound", "Sprint", "Sneak"), screen.categories.get(0).entries.stream().map(e -> e.label.getString()).toList());
        assertEquals(12, screen.categories.get(1).entries.size());
        AbstractConfigListEntry<?> fadeIn = screen.entry(KEY + "hud.fadein");
        assertEquals(List.of(0.9f, 0.9f, KEY + "hud.fadein.tooltip"), List.of(fadeIn.getValue(), fadeIn.defaultValue, fadeIn.tooltip.key()));

        screen.entry(KEY + "hud.position").setValue(ModConfig.HudPosition.TOP_RIGHT);
        screen.entry(KEY + "sound.volume").setValue(0.5f);
        screen.entry(KEY + "sneak.sync").setValue(ModConfig.SyncMode.FORCE_ON);
        screen.entry(KEY + "sprint.chat.off").setValue("off");
        assertTrue(screen.save());
        ModConfig cfg = ModConfig.get();
        assertEquals(List.of(ModConfig.HudPosition.TOP_RIGHT, 0.5f, ModConfig.SyncMode.FORCE_ON, "off"),
                List.of(cfg.HudPos, cfg.SoundVolume, cfg.SneakSyncOnJoin, cfg.SprintChatOff));
        // The file, parsed back, must match the live config field for field.
        assertEquals(new Gson().toJson(cfg), new Gson().toJson(new Gson().fromJson(file(), ModConfig.class)));
    }

    @Test
    void aValueOutOfRangeRefusesTheSave() throws Exception {
        String before = file();
        for (String[] edit : new String[][] {{"hud.fadein", "1.5"}, {"hud.fadeout", "0"}, {"sound.volume", "-0.1"}}) {
            ClothConfigScreen screen = open();
            // A second edit that would turn SoundEnabled on if the save were accepted, so a
            // refused save must leave it false.
            screen.entry(KEY + "sound.enabled").setValue(true);
            screen.entry(KEY + edit[0]).setValue(Float.parseFloat(edit[1]));
            assertFalse(screen.save(), edit[0]);
            assertFalse(ModConfig.get().SoundEnabled);
            assertEquals(before, file());
        }
    }
}
