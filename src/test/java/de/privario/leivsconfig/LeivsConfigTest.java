/*
 * Tests drive ConfigMenuAdapter, ConfigKeybindManager, RuleWidgetMapper and LeivConfigScreen
 * against the stub loader and game, checking the printed screen lines and the rule values after
 * edits. Minecraft, NeoForge.EVENT_BUS, KeyMapping.ALL, FMLEnvironment.dist and the translation
 * texts are static, so what one test sets stays for the next. Only modBus is built fresh for each
 * test instance. LAYOUT and LINES pair one boolean rule with the lines its screen must print.
 */
package de.privario.leivsconfig;

import static org.junit.jupiter.api.Assertions.*;

import de.privario.leivsapi.rule.*;
import de.privario.leivsconfig.client.*;
import de.privario.leivstranslation.LeivTranslationEngine;

import java.util.List;

import net.minecraft.client.*;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class LeivsConfigTest {

    private static final RuleLayout LAYOUT = new RuleLayout(rule("rule.on", true, 1, null));
    private static final List<String> LINES = List.of("Configuration", "rule.on: ON - rule.on.desc");

    /**
     * The screen, player and interruptible flag set on this shared instance are not reset between
     * tests.
     */
    private final Minecraft mc = Minecraft.getInstance();
    private final IEventBus modBus = BusBuilder.builder().build();

    /**
     * The rule has no min or max, so any slider range comes from the screen, not the rule.
     */
    private static <T> ValueRule<T> rule(String key, T value, int step, List<T> cycleValues) {
        return new ValueRule<>(key, value, null, null, step, cycleValues);
    }

    @Test
    void modIsDeclaredByAnnotationAndModsToml() throws Exception {
        assertEquals(LeivsConfigMenu.MODID, LeivsConfigMenu.class.getAnnotation(Mod.class).value());
        // A missing mods.toml makes getResourceAsStream give null, so the test ends in
        // NullPointerException, not a failed assertion.
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        assertTrue(toml.contains("modId=\"" + LeivsConfigMenu.MODID + "\""));
    }

    @Test
    void modsMenuGetsNewScreenPerRequest() {
        // No container is active yet, so this checks that register does not throw without one.
        ConfigMenuAdapter.register(modBus, LAYOUT);
        ModContainer active = new ModContainer("active");
        ModLoadingContext.get().setActiveContainer(active);
        // With a container active, register attaches the factory to that container.
        ConfigMenuAdapter.register(modBus, LAYOUT);
        ModLoadingContext.get().setActiveContainer(null);
        ModContainer given = new ModContainer("given");
        // The overload taking a container attaches there, whatever the loading context holds.
        ConfigMenuAdapter.register(given, LAYOUT);
        for (ModContainer container : List.of(active, given)) {
            IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
            // Each request must build a new screen, never hand back an earlier one.
            assertNotSame(factory.createScreen(mc, null), factory.createScreen(mc, null));
            mc.setScreenAndShow(factory.createScreen(mc, null));
            // setScreenAndShow runs init, which fills the options that lines prints.
            assertEquals(LINES, ((LeivConfigScreen) mc.screen).lines());
        }
    }

    @Test
    void keyOpensScreenOnClientTickWithPlayerWhenScreenCanBeInterrupted() {
        mc.screen = null;
        // A keybind registered while the side is DEDICATED_SERVER must never open a screen;
        // clicking key 2 below checks this.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ConfigMenuAdapter.registerKeybind(modBus, "key.testmod.server", 2, LAYOUT);
        FMLEnvironment.dist = Dist.CLIENT;
        ConfigMenuAdapter.registerKeybind(modBus, "key.testmod.open", 1, LAYOUT);
        // Only mappings added by this event can receive a click.
        modBus.post(new RegisterKeyMappingsEvent());
        KeyMapping.click(1);
        tick();
        // Without a player nothing opens, and the click stays pending for later ticks.
        assertNull(mc.screen);
        mc.player = new Object();
        // When the screen cannot be interrupted, nothing opens either, and the single click is
        // still kept.
        mc.gui.interruptible = false;
        tick();
        assertNull(mc.screen);
        mc.gui.interruptible = true;
        tick();
        assertEquals(LINES, ((LeivConfigScreen) mc.screen).lines());
        mc.screen = null;
        KeyMapping.click(2);
        tick();
        assertNull(mc.screen);
    }

    private static void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    @Test
    void categoryIsRegisteredOncePerId() {
        // Category.register throws on a repeated id, so the same object twice shows that category
        // caches by mod and name.
        assertSame(ConfigKeybindManager.category("testmod", "other"), ConfigKeybindManager.category("testmod", "other"));
    }

    @Test
    void widgetTypeFollowsValueClass() {
        assertTrue(RuleWidgetMapper.isSupported(rule("r", 1, 1, null)));
        // A String rule without cycle values and a rule whose value is null are both unsupported.
        assertFalse(RuleWidgetMapper.isSupported(rule("r", "a", 1, null))
                || RuleWidgetMapper.isSupported(rule("r", null, 1, null)));
    }

    @Test
    void screenShowsAndEditsEachKindOfRule() {
        LeivTranslationEngine.get().register("rule.flag", "Flag");
        ValueRule<Boolean> flag = rule("rule.flag", true, 1, null);
        ValueRule<Integer> count = rule("rule.count", 10, 5, null);
        ValueRule<Double> ratio = rule("rule.ratio", 0.25, 1, null);
        ValueRule<String> mode = rule("rule.mode", "a", 1, List.of("a", "b"));
        // Neither this plain Rule nor the Long seed rule gets a line in the expected output.
        Rule<?> plain = () -> "rule.plain";
        LeivConfigScreen screen = new LeivConfigScreen(
                new RuleLayout(plain, flag, count, ratio, mode, rule("rule.seed", 1L, 1, null)), Component.literal("Title"));
        mc.setScreenAndShow(screen);
        // 0.25 prints as 0.3, so decimals show one digit; the mode label is the key rule.mode.a,
        // which has no text.
        assertEquals(List.of("Title", "Flag: ON - rule.flag.desc", "rule.count: 10 - rule.count.desc",
                "rule.ratio: 0.3 - rule.ratio.desc", "rule.mode: rule.mode.a - rule.mode.desc"), screen.lines());
        screen.getOptions().forEach(option -> {
            option.click();
            option.drag(1);
        });
        // Clicks flip the flag and move mode from a to b; a drag to 1 sets count to 100 and ratio
        // to 1.0.
        assertEquals(List.of(false, 100, 1.0, "b"), List.of(flag.get(), count.get(), ratio.get(), mode.get()));
        // Snap rounds to step 5: over 0 to 100, 0.33 gives 6.6 steps, rounded to 7, so 35.
        screen.getOptions().get(1).drag(0.33);
        // Option 3 is mode; from b, (index 1 + 1) % 2 wraps back to a.
        screen.getOptions().get(3).click();
        assertEquals(List.of(35, "a"), List.of(count.get(), mode.get()));
    }
}
