/*
 * Registers two key bindings in one shared category. At the end of every client tick, each
 * binding's queued presses flip a boolean option on client.field_1690 and may also run a player
 * reset, a chat line and a sound. A join hook forces those same two options on or off according to
 * ModConfig's sync modes. Every handler calls ModConfig.get() when it runs, so settings saved from
 * the config screen apply from the next press or join.
 */
package com.privora.togglesprintsneakkeybind;

import com.privora.togglesprintsneakkeybind.config.ModConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3675;

public class ToggleSprintSneakKeybind implements ClientModInitializer {

	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
			class_2960.method_60655("togglesprintsneakkeybind", "main")
	);

	private static final class_304 SprintKey = new class_304(
			"key.togglesprintsneakkeybind.togglesprintkeybind",
			class_3675.class_307.field_1668,
			class_3675.method_15981("key.keyboard.semicolon").method_1444(),
			CATEGORY
	);

	private static final class_304 SneakKey = new class_304(
			"key.togglesprintsneakkeybind.togglesneakkeybind",
			class_3675.class_307.field_1668,
			class_3675.method_15981("key.keyboard.apostrophe").method_1444(),
			CATEGORY
	);

	@Override
	public void onInitializeClient() {

		KeyBindingHelper.registerKeyBinding(SprintKey);
		KeyBindingHelper.registerKeyBinding(SneakKey);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each test of method_1436 consumes one queued press, so several presses in one tick
			// flip the option once each. A press read while field_1690 is null is consumed by the
			// continue and then dropped.
			while (SprintKey.method_1436()) {

				if (client.field_1690 == null) continue;

				ModConfig cfg = ModConfig.get();
				// current is the value before the flip, so !current is the new state. For example,
				// if current is false the option becomes true and SprintChatOn is the message
				// picked.
				boolean current = client.field_1690.method_42450().method_41753();

				client.field_1690.method_42450().method_41748(!current);
				client.field_1690.method_1640();
				client.field_1690.field_1867.method_23481(false);

				// Only the reset and chat steps need field_1724; the flip above and the sound
				// below still happen when it is null.
				if (client.field_1724 != null) {
					if (cfg.SprintResetOnToggle) {
						client.field_1724.method_5728(false);
					}
					if (cfg.SprintChatEnabled) {
						String message = !current ? cfg.SprintChatOn : cfg.SprintChatOff;
						// An empty string suppresses the chat line without stopping the toggle.
						if (!message.isEmpty()) {
							client.field_1724.method_7353(class_2561.method_43470(message), false);
						}
					}
				}
				playToggleSound(client);
			}
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Follows the same steps as the sprint handler, using method_42449, field_1832,
			// SneakResetOnToggle and the Sneak chat strings; change both handlers together.
			while (SneakKey.method_1436()) {

				if (client.field_1690 == null) continue;

				ModConfig cfg = ModConfig.get();
				boolean current = client.field_1690.method_42449().method_41753();

				client.field_1690.method_42449().method_41748(!current);
				client.field_1690.method_1640();
				client.field_1690.field_1832.method_23481(false);

				if (client.field_1724 != null) {
					if (cfg.SneakResetOnToggle) {
						client.field_1724.method_5660(false);
					}
					if (cfg.SneakChatEnabled) {
						String message = !current ? cfg.SneakChatOn : cfg.SneakChatOff;
						if (!message.isEmpty()) {
							client.field_1724.method_7353(class_2561.method_43470(message), false);
						}
					}
				}
				playToggleSound(client);
			}
		});

		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			// When sync runs, DISABLED leaves the stored value as it is, and method_1640 is still
			// called once after both switches.
			if (client.field_1690 == null) return;

			ModConfig cfg = ModConfig.get();

			switch (cfg.SprintSyncOnJoin) {
				case FORCE_ON  -> client.field_1690.method_42450().method_41748(true);
				case FORCE_OFF -> client.field_1690.method_42450().method_41748(false);
				case DISABLED  -> {}
			}

			switch (cfg.SneakSyncOnJoin) {
				case FORCE_ON  -> client.field_1690.method_42449().method_41748(true);
				case FORCE_OFF -> client.field_1690.method_42449().method_41748(false);
				case DISABLED  -> {}
			}

			client.field_1690.method_1640();
		});

	}

	private static void playToggleSound(class_310 client) {
		ModConfig cfg = ModConfig.get();

		// SoundVolume is passed on unclamped as the last argument; only the config screen bounds
		// it to 0–1.
		if (!cfg.SoundEnabled) return;

		client.method_1483().method_4873(class_1109.method_4757(class_3417.field_15015.comp_349(), 1.0f, cfg.SoundVolume));
	}
}
