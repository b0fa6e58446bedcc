/*
 * Checks the mod's key handling end to end. After one load through the host's loader, each test
 * either presses keys and runs a client tick or simulates a server join. It then inspects the
 * toggle options, the player's sprint and sneak flags, its chat and the sounds played. The client,
 * its options and the ModConfig instance are shared by all tests, so freshState resets them before
 * each one. Option writes are checked against options.writes read just before, since that counter
 * keeps running across tests.
 */
package com.privora.togglesprintsneakkeybind;

import static org.junit.jupiter.api.Assertions.*;

import com.privora.togglesprintsneakkeybind.config.ModConfig;
import host.Main;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Keys, toggles and join sync, through the client entrypoint as the loader starts it. */
class ToggleSprintSneakKeybindTest {
    static final class_310 client = Main.CLIENT;
    static final class_315 options = client.field_1690;
    static final ModConfig cfg = ModConfig.get();

    @BeforeAll
    static void load() throws Exception { Main.loadMod(); }

    @BeforeEach
    void freshState() throws IllegalAccessException {
        // Copies every public field's default from a fresh ModConfig into the shared instance,
        // undoing any edits an earlier test made.
        for (Field field : ModConfig.class.getFields()) field.set(cfg, field.get(new ModConfig()));
        // A new player for each test, since one test leaves the client with none and others read
        // the chat it collected.
        client.field_1724 = new class_746();
        client.method_1483().played.clear();
        options.method_42450().method_41748(false);
        options.method_42449().method_41748(false);
    }

    /** The player presses each key in turn, then the client ticks. */
    static void pressThenTick(int... codes) {
        // Each key is released before the tick, so the mod has to catch a press that is already
        // over by the time it checks.
        for (int code : codes) {
            class_304.onKey(code, true);
            class_304.onKey(code, false);
        }
        Main.tick();
    }

    @Test
    void registersBothKeysInTheModsCategory() {
        // The mod's two keys are expected right after the first two keys in the list, sprint
        // before sneak.
        List<class_304> keys = options.field_1839.subList(2, 4);
        assertEquals(List.of("key.togglesprintsneakkeybind.togglesprintkeybind 59", "key.togglesprintsneakkeybind.togglesneakkeybind 39"),
                keys.stream().map(key -> key.name + " " + key.code).toList());
        keys.forEach(key -> assertEquals(class_2960.method_60655("togglesprintsneakkeybind", "main"), key.category.id()));
    }

    /** A press and a tick: the option flips and is written, the game's key is released, the chat says ON, the click plays. */
    static void assertToggles(int code, class_7172<Boolean> option, class_304 gameKey, String chatOn) {
        // Sound on at volume 0.4, so the expected click below is class_1109 with pitch 1.0 and
        // volume 0.4.
        cfg.SoundEnabled = true;
        cfg.SoundVolume = 0.4f;
        gameKey.method_23481(true);
        int writes = options.writes;
        pressThenTick(code);
        assertTrue(option.method_41753());
        assertEquals(writes + 1, options.writes);
        assertFalse(gameKey.method_1434());
        assertEquals(List.of(chatOn), client.field_1724.chat);
        assertEquals(List.of(class_1109.method_4757(class_3417.field_15015.comp_349(), 1.0f, 0.4f)), client.method_1483().played);
    }

    @Test
    void sprintKeyTogglesSprint() {
        client.field_1724.sprinting = true;
        assertToggles(59, options.method_42450(), options.field_1867, cfg.SprintChatOn);
        assertFalse(client.field_1724.sprinting);
    }

    @Test
    void sneakKeyTogglesSneak() {
        client.field_1724.sneaking = true;
        assertToggles(39, options.method_42449(), options.field_1832, cfg.SneakChatOn);
        assertFalse(client.field_1724.sneaking);
    }

    @Test
    void chatSaysOffOnTheWayBackAndNothingWhenDisabledOrEmpty() {
        // Each key is pressed twice in one tick, so sprint goes on then off and sneak on then off.
        // That gives four chat lines in that order and leaves both options false. No click is
        // heard because the defaults leave sound off.
        pressThenTick(59, 59, 39, 39);
        assertFalse(options.method_42450().method_41753());
        assertFalse(options.method_42449().method_41753());
        assertEquals(List.of(cfg.SprintChatOn, cfg.SprintChatOff, cfg.SneakChatOn, cfg.SneakChatOff), client.field_1724.chat);
        assertEquals(List.of(), client.method_1483().played);

        client.field_1724.chat.clear();
        cfg.SprintChatEnabled = false;
        cfg.SneakChatOn = "";
        pressThenTick(59, 39);
        assertTrue(options.method_42450().method_41753());
        assertTrue(options.method_42449().method_41753());
        assertEquals(List.of(), client.field_1724.chat);
    }

    @Test
    void keepsMovingWithoutResetAndFlipsWithNoPlayer() {
        cfg.SprintResetOnToggle = false;
        cfg.SneakResetOnToggle = false;
        client.field_1724.sprinting = true;
        client.field_1724.sneaking = true;
        pressThenTick(59, 39);
        assertTrue(client.field_1724.sprinting);
        assertTrue(client.field_1724.sneaking);

        // With no player the presses still flip both options: each was on after the first round,
        // so the second turns both off.
        client.field_1724 = null;
        pressThenTick(59, 39);
        assertFalse(options.method_42450().method_41753());
        assertFalse(options.method_42449().method_41753());
    }

    @Test
    void joinForcesEachToggleOnOrOffOrLeavesIt() {
        // Sprint goes from off to forced on and sneak from on to forced off, yet both changes go
        // out in a single options write.
        cfg.SprintSyncOnJoin = ModConfig.SyncMode.FORCE_ON;
        options.method_42449().method_41748(true);
        cfg.SneakSyncOnJoin = ModConfig.SyncMode.FORCE_OFF;
        int writes = options.writes;
        Main.join();
        assertTrue(options.method_42450().method_41753());
        assertFalse(options.method_42449().method_41753());
        assertEquals(writes + 1, options.writes);

        cfg.SprintSyncOnJoin = ModConfig.SyncMode.DISABLED;
        cfg.SneakSyncOnJoin = ModConfig.SyncMode.DISABLED;
        options.method_42450().method_41748(false);
        options.method_42449().method_41748(true);
        Main.join();
        assertFalse(options.method_42450().method_41753());
        assertTrue(options.method_42449().method_41753());
    }
}
