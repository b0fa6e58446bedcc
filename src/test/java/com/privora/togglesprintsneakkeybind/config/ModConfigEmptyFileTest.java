/*
 * Checks that ModConfig.get() falls back to the defaults when its file is empty or holds JSON that
 * breaks off, comparing the two configs through their Gson JSON.
 */
package com.privora.togglesprintsneakkeybind.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An empty or malformed config file gives the defaults. */
class ModConfigEmptyFileTest {
    @Test
    void emptyOrMalformedFileGivesTheDefaults(@TempDir Path game) throws Exception {
        Files.createDirectories(game.resolve("config"));
        System.setProperty("fabric.gameDir", game.toString());
        var instance = ModConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        for (String text : new String[] {"", "{ \"HudEnabled\": true,"}) {
            Files.writeString(game.resolve("config/togglesprintsneakkeybind.json"), text);
            // Clearing the private cached instance makes the next get() read the file just
            // written.
            instance.set(null, null);
            assertEquals(new Gson().toJson(new ModConfig()), new Gson().toJson(ModConfig.get()));
        }
    }
}
