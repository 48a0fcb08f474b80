package de.privario.leivsconfig;

import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsconfig.client.ConfigKeybindManager;
import de.privario.leivsconfig.client.LeivConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ConfigMenuAdapter {

    private ConfigMenuAdapter() {}

    /**
     * Registriert den Config-Bildschirm für den aktiven Mod
     * im Mods-Menü.
     *
     * @param modBus Der Mod-Eventbus aus dem Mod-Konstruktor
     * @param layout Das RuleLayout mit den Regeln
     */
    public static void register(IEventBus modBus, RuleLayout layout) {
        // Registriere in den Mod-Container, nicht in den Bus
        ModContainer container = ModLoadingContext.get().getActiveContainer();
        // If no mod container is active, nothing is registered and no error is raised.
        if (container != null) {
            // Each time the menu asks for the config screen, a new screen is built for the same
            // layout.
            container.registerExtensionPoint(IConfigScreenFactory.class,
                    (mc, parent) -> createScreen(layout, parent));
        }
    }

    /**
     * Alternative: Mit ModContainer direkt
     */
    public static void register(ModContainer container, RuleLayout layout) {
        // The container must not be null. Unlike the bus variant, this one has no check.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mc, parent) -> createScreen(layout, parent));
    }

    private static Screen createScreen(RuleLayout layout, Screen parent) {
        return new LeivConfigScreen(layout) {
            @Override
            public void onClose() {
                Minecraft.getInstance().setScreenAndShow(parent);
            }
        };
    }

    // ── Keybind-Feature ──

    /**
     * Registriert eine Taste, die das Config-Menü öffnet.
     * Nur auf dem Client verfügbar.
     *
     * @param modEventBus Der Mod-Eventbus (nicht der spielbus!)
     * @param keyName     Übersetzungsschlüssel, z.B. "key.mymod.open_config"
     * @param defaultKeyCode GLFW-Tastencode, z.B. InputConstants.KEY_P
     * @param layout      Das RuleLayout, das im Menü angezeigt werden soll
     */
    public static void registerKeybind(IEventBus modEventBus, String keyName, int defaultKeyCode, RuleLayout layout) {
        // The manager may only be loaded on the client. This check keeps a dedicated server from
        // touching it, so the call does nothing there.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            ConfigKeybindManager.register(modEventBus, keyName, defaultKeyCode, layout);
        }
    }
}
