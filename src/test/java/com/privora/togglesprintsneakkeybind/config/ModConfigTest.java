/*
 * Saves a ModConfig with several non-default values into a temporary game folder and checks the
 * JSON on disk. It then expects ModConfig.get() to give back equal values and the same object on
 * every call.
 */
package com.privora.togglesprintsneakkeybind.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What one start saves, the next reads. */
class ModConfigTest {
    @TempDir
    static Path game;

    /**
     * Points the config folder at the temporary directory before any save or load happens.
     */
    @BeforeAll
    static void gameFolder() { System.setProperty("fabric.gameDir", game.toString()); }

    @Test
    void savedConfigIsReadBackByTheNextStart() throws Exception {
        ModConfig saved = new ModConfig();
        saved.HudPos = ModConfig.HudPosition.TOP_LEFT;
        saved.SprintSyncOnJoin = ModConfig.SyncMode.FORCE_OFF;
        saved.SoundVolume = 0.25f;
        saved.SneakChatOn = "on";
        saved.HudEnabled = false;
        saved.save();

        JsonObject json = JsonParser.parseString(Files.readString(game.resolve("config/togglesprintsneakkeybind.json"))).getAsJsonObject();
        // One member per public field, so defaults are written too, and enums appear by name.
        assertEquals(ModConfig.class.getFields().length, json.size());
        assertEquals("TOP_LEFT", json.get("HudPos").getAsString());

        assertEquals(new Gson().toJson(saved), new Gson().toJson(ModConfig.get()));
        assertSame(ModConfig.get(), ModConfig.get());
    }
}
