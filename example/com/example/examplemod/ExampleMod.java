/*
 * Declares a mod that hands a five-rule layout to ConfigMenuAdapter for a config screen and a P
 * key, with a main that plays the loader and the game. main constructs LeivsConfigMenu, then
 * ExampleMod, each under its own active ModContainer, and then posts RegisterKeyMappingsEvent on
 * the shared mod bus. It opens the screen from ExampleMod's container, then clicks P and ticks
 * first without and then with a player, printing the screen each time.
 */
package com.example.examplemod;

import com.mojang.blaze3d.platform.InputConstants;

import de.privario.leivsapi.rule.*;
import de.privario.leivsconfig.*;
import de.privario.leivsconfig.client.LeivConfigScreen;
import de.privario.leivstranslation.LeivTranslationEngine;

import java.lang.reflect.Constructor;
import java.util.List;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/** A mod that uses leivsconfig; main does the host's part. */
@Mod("examplemod")
public class ExampleMod {

    public ExampleMod(IEventBus modBus) {
        // ValueRule arguments are key, value, min, max, step and cycle values; only range has
        // bounds, and only mode has cycle values.
        RuleLayout layout = new RuleLayout(
                new ValueRule<>("examplemod.enabled", true, null, null, 1, null),
                new ValueRule<>("examplemod.range", 16, 4, 64, 4, null),
                new ValueRule<>("examplemod.volume", 0.5, null, null, 1, null),
                new ValueRule<>("examplemod.mode", "easy", null, null, 1, List.of("easy", "hard")),
                new ValueRule<>("examplemod.seed", 42L, null, null, 1, null));
        // Only this key gets a text; the others have none, so translate gives back the key itself.
        LeivTranslationEngine.get().register("examplemod.enabled", "Enabled");
        // With only the bus given, the factory goes on the active container, which main sets
        // before calling this constructor.
        ConfigMenuAdapter.register(modBus, layout);
        ConfigMenuAdapter.registerKeybind(modBus, "key.examplemod.open_config", InputConstants.KEY_P, layout);
    }

    public static void main(String[] args) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = null;
        for (Class<?> type : List.of(LeivsConfigMenu.class, ExampleMod.class)) {
            // A class without @Mod would throw NullPointerException here.
            container = new ModContainer(type.getAnnotation(Mod.class).value());
            ModLoadingContext.get().setActiveContainer(container);
            Constructor<?> constructor = type.getConstructors()[0];
            constructor.newInstance(constructor.getParameterCount() == 0 ? new Object[0] : new Object[] {modBus});
            System.out.println("Loaded " + container.getModId());
        }
        // This event puts the mapping into KeyMapping.ALL; a click made before it would reach no
        // mapping.
        modBus.post(new RegisterKeyMappingsEvent());
        Minecraft mc = Minecraft.getInstance();
        mc.setScreenAndShow(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mc, null));
        System.out.println("Mods menu: " + ((LeivConfigScreen) mc.screen).lines());

        mc.screen = null;
        KeyMapping.click(InputConstants.KEY_P);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        System.out.println("P without a player: " + mc.screen);
        mc.player = new Object();
        // The click made before the first tick is still pending, so this tick opens the screen
        // without another press.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        LeivConfigScreen screen = (LeivConfigScreen) mc.screen;
        System.out.println("With a player: " + screen.getClass().getSimpleName() + " " + screen.getTitle().getString());
        screen.getOptions().forEach(option -> {
            option.click();
            option.drag(0.25);
        });
        System.out.println("Clicked, dragged to 0.25: " + screen.lines());
    }
}
