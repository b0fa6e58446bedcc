/*
 * Holds every setting in one lazily loaded shared instance, which Gson reads from and writes to
 * togglesprintsneakkeybind.json in Fabric's config directory. get() loads the file on first use
 * and then returns that same object. The key handlers read this object, and the config screen
 * changes it before calling save(). A failed load falls back to defaults, and a failed save is
 * silently dropped.
 */
package com.privora.togglesprintsneakkeybind.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {

    /**
     * Being static, this field is skipped by Gson. Once set it is never cleared, so edits made to
     * the file afterwards are not reread.
     */
    private static ModConfig instance;

    public enum HudPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    public enum SyncMode { DISABLED, FORCE_ON, FORCE_OFF }

    /**
     * Messages are stored exactly as typed, § sequences included; for the chat strings, an empty
     * value means no chat line.
     */
    public String  SprintToggleOn = "§7§l§oSprint Toggled";
    public String  SprintToggleOff = "";
    public String  SneakToggleOn = "§7§l§oSneak Toggled";
    public String  SneakToggleOff = "";
    public String  SprintHoldOn = "§7§l§oSprint Held";
    public String  SprintHoldOff = "";
    public String  SneakHoldOn = "§7§l§oSneak Held";
    public String  SneakHoldOff = "";
    public String  SprintChatOn = "§aToggle Sprint ON";
    public String  SprintChatOff = "§cToggle Sprint OFF";
    public String  SneakChatOn = "§aToggle Sneak ON";
    public String  SneakChatOff = "§cToggle Sneak OFF";


    public boolean SprintResetOnToggle = true;
    public boolean SprintAlwaysShowHud = false;
    public boolean SprintChatEnabled = true;
    public SyncMode SprintSyncOnJoin = SyncMode.DISABLED;

    public boolean SneakResetOnToggle = true;
    public boolean SneakAlwaysShowHud = false;
    public boolean SneakChatEnabled = true;
    public SyncMode SneakSyncOnJoin = SyncMode.DISABLED;

    public boolean HudEnabled = true;
    public HudPosition HudPos = HudPosition.BOTTOM_RIGHT;
    /**
     * These floats are not range-checked here; the config screen limits fades to 0.01–1 and
     * SoundVolume to 0–1.
     */
    public float FadeInSpeed = 0.9f;
    public float FadeOutSpeed = 0.85f;

    public boolean SoundEnabled = false;
    public float SoundVolume = 1.0f;


    public static ModConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static ModConfig load() {
        // A missing file gives defaults without creating one; only save() writes the file.
        if (Files.exists(FabricLoader.getInstance().getConfigDir().resolve("togglesprintsneakkeybind.json"))) {
            try (Reader reader = Files.newBufferedReader(FabricLoader.getInstance().getConfigDir().resolve("togglesprintsneakkeybind.json"))) {
                // Gson builds the object through the no-arg constructor, so any key absent from
                // the file keeps its initial value above.
                ModConfig config = new GsonBuilder()
                        .setPrettyPrinting()
                        .create()
                        .fromJson(reader, ModConfig.class);
                // An empty file parses to null and so also falls back to defaults.
                if (config != null) return config;
            } catch (IOException | JsonParseException ignored) {}
        }
        return new ModConfig();
    }

    public void save() {
        try {
            // Creates the config directory first so the writer can open the file on a fresh
            // install; an IOException skips the write and leaves the in-memory values as they are.
            Files.createDirectories(FabricLoader.getInstance().getConfigDir().resolve("togglesprintsneakkeybind.json").getParent());
            try (Writer writer = Files.newBufferedWriter(FabricLoader.getInstance().getConfigDir().resolve("togglesprintsneakkeybind.json"))) {
                new GsonBuilder()
                        .setPrettyPrinting()
                        .create()
                        .toJson(this, writer);
            }
        } catch (IOException ignored) {}
    }


}
