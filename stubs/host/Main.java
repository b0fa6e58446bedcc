// The example: plays the host that can't be had here (Fabric Loader, the game and its player) for this mod.
// It loads the mod through the entrypoints that fabric.mod.json names, drives each feature and prints what it gave.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privora.togglesprintsneakkeybind.config.ModConfig;
import com.privora.togglesprintsneakkeybind.mixin.HUDMixin;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    public static final class_310 CLIENT = class_310.method_1551();

    /** As the loader: reads fabric.mod.json and the mod's en_us.json, starts each client entrypoint, returns the modmenu one. */
    @SuppressWarnings("unchecked")
    public static ModMenuApi loadMod() throws Exception {
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        class_2561.LANG.putAll(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        return (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static <T> T read(String resource, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    /** As the game: the end of a client tick. */
    public static void tick() { ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(CLIENT)); }

    /** As the game: the player joins a server. */
    public static void join() {
        CLIENT.field_1724 = new class_746();
        // The handler and sender are null here, unlike Fabric API, which passes the joining
        // connection's network handler and packet sender.
        ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(null, null, CLIENT));
    }

    /** HUDMixin as Mixin weaves it into InGameHud: its @Shadow methods are InGameHud's own, and it runs after InGameHud's render. */
    public static class WovenHud extends HUDMixin {
        private final class_329 hud = new class_329();

        @Override
        public class_340 method_53531() { return hud.method_53531(); }

        @Override
        public class_327 method_1756() { return hud.method_1756(); }

        public class_332 render(int width, int height) {
            class_332 context = new class_332(width, height);
            class_9779 tickCounter = new class_9779(1.0f);
            hud.method_1753(context, tickCounter);
            // Here the mixin method is called by hand after render returns, unlike Mixin, which
            // weaves the call into InGameHud's own render method.
            tsd$RenderOverlays(context, tickCounter, new CallbackInfo("method_1753", false));
            return context;
        }
    }

    public static void main(String[] args) throws Exception {
        ModMenuApi modMenu = loadMod();
        for (class_304 key : CLIENT.field_1690.field_1839.subList(2, 4)) {
            class_2960 category = key.category.id();
            System.out.printf("key registered: %s on %d in %s%n", class_2561.method_43471(key.name).getString(), key.code,
                    class_2561.method_43471("key.category." + category.namespace() + "." + category.path()).getString());
        }
        join();
        press(0, "joined a server");
        WovenHud hud = new WovenHud();
        press(59, "sprint toggle pressed");
        frames(hud, 3, "sprint key down", 341);
        frames(hud, 3, "keys up");
        press(39, "sneak toggle pressed");
        frames(hud, 2, "sprint and sneak keys down", 341, 340);

        ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(new class_437());
        System.out.println("config screen: " + screen.title.getString());
        for (ConfigCategory tab : screen.categories) {
            System.out.println("  tab " + tab.name.getString());
            tab.entries.stream().flatMap(ClothConfigScreen::withChildren).forEach(entry -> System.out.println(entry.getValue() instanceof List
                    ? "    section " + entry.label.getString()
                    : "      " + entry.label.getString() + " = " + entry.getValue() + " (default " + entry.defaultValue + ")"
                            + (entry.tooltip == null ? "" : ": " + entry.tooltip.getString())));
        }
        screen.entry("config.togglesprintsneakkeybind.hud.position").setValue(ModConfig.HudPosition.TOP_LEFT);
        screen.entry("config.togglesprintsneakkeybind.sound.enabled").setValue(true);
        screen.entry("config.togglesprintsneakkeybind.sound.volume").setValue(0.5f);
        Path file = FabricLoader.getInstance().getConfigDir().resolve("togglesprintsneakkeybind.json");
        System.out.println("saved HUD position TOP_LEFT, sound on at 0.5: " + screen.save() + "; " + file + ":\n" + Files.readString(file));
        press(59, "sprint toggle pressed, with the saved config");
    }

    /** As the player: presses and releases a key (0: none), then the client ticks. */
    private static void press(int code, String what) {
        class_304.onKey(code, true);
        class_304.onKey(code, false);
        tick();
        System.out.printf("%s: toggle sprint %s, toggle sneak %s, options written %d times, chat %s, sounds %s%n", what,
                CLIENT.field_1690.method_42450().method_41753(), CLIENT.field_1690.method_42449().method_41753(), CLIENT.field_1690.writes,
                CLIENT.field_1724.chat, CLIENT.method_1483().played);
        CLIENT.field_1724.chat.clear();
        CLIENT.method_1483().played.clear();
    }

    /** As the game: renders frames of a 320x240 screen while the player holds the given keys. */
    private static void frames(WovenHud hud, int count, String what, int... held) {
        for (int code : held) class_304.onKey(code, true);
        for (int frame = 1; frame <= count; frame++) {
            System.out.printf("HUD frame %d, %s:%n", frame, what);
            for (class_332.Drawn text : hud.render(320, 240).drawn) {
                System.out.printf("  \"%s\" at (%d, %d), alpha %d%n", text.text(), text.x(), text.y(), text.color() >>> 24);
            }
        }
        for (int code : held) class_304.onKey(code, false);
    }
}
