package com.privora.togglesprintsneakkeybind.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 6: an empty config file gives the defaults. */
class ModConfigEmptyFileTest {
    @Test
    void emptyFileGivesTheDefaults(@TempDir Path game) throws Exception {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/togglesprintsneakkeybind.json"), "");
        System.setProperty("fabric.gameDir", game.toString());
        assertEquals(new Gson().toJson(new ModConfig()), new Gson().toJson(ModConfig.get()));
    }
}
