/*
 * Binds keys to rule layouts and opens a config screen for a layout when its key is pressed.
 * register builds the key mapping, stores it, adds a listener on the mod bus that registers the
 * mapping, and installs one game-bus tick listener that polls every stored mapping after each
 * client tick.
 */
package de.privario.leivsconfig.client;

import com.mojang.blaze3d.platform.InputConstants;

import de.privario.leivsapi.rule.RuleLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Verwaltet Keybinds für das Config-Menü.
 * Darf nur auf dem Client geladen werden.
 */
public final class ConfigKeybindManager {

    /**
     * Insertion-ordered, so keys are polled in the order they were registered.
     */
    private static final Map<KeyMapping, RuleLayout> BINDINGS = new LinkedHashMap<>();
    private static boolean tickListenerRegistered = false;
    /**
     * computeIfAbsent registers each category identifier with KeyMapping.Category only once and
     * reuses it afterwards.
     */
    private static final Map<Identifier, KeyMapping.Category> CATEGORIES = new ConcurrentHashMap<>();

    public static KeyMapping.Category category(String modId, String path) {
        return CATEGORIES.computeIfAbsent(
                Identifier.fromNamespaceAndPath(modId, path),
                KeyMapping.Category::register
        );
    }

    private ConfigKeybindManager() {}

    public static synchronized void register(IEventBus modEventBus, String keyName, int defaultKeyCode, RuleLayout layout) {
        // The mod id is the second dot-separated segment, e.g. "key.mymod.open_config" gives
        // "mymod".
        String modId = keyName.split("\\.")[1];
        KeyMapping.Category category = category(modId, "config");
        KeyMapping mapping = new KeyMapping(keyName, InputConstants.Type.KEYSYM, defaultKeyCode, category);
        BINDINGS.put(mapping, layout);
        modEventBus.addListener(RegisterKeyMappingsEvent.class, e -> e.register(mapping));
        registerTickListenerOnce();
    }

    private static void registerTickListenerOnce() {
        if (!tickListenerRegistered) {
            tickListenerRegistered = true;
            NeoForge.EVENT_BUS.addListener(ConfigKeybindManager::onClientTick);
        }
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player, or when the current screen may not be interrupted, clicks are not
        // consumed and stay queued.
        if (mc.player == null || !mc.gui.canInterruptScreen()) return;

        for (Map.Entry<KeyMapping, RuleLayout> entry : BINDINGS.entrySet()) {
            // Drains all queued clicks; each click opens a fresh screen, and the last one stays
            // shown.
            while (entry.getKey().consumeClick()) {
                mc.setScreenAndShow(new LeivConfigScreen(entry.getValue()));
            }
        }
    }
}
