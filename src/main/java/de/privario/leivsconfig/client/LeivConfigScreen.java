/*
 * Builds a config screen from a rule layout by turning each value rule into an option of the base
 * option screen. The option kind comes from RuleWidgetMapper, based on the type of the rule's
 * current value. Text keys are resolved through the translation engine, and each option reads and
 * writes its rule directly through get and set.
 */
package de.privario.leivsconfig.client;

import com.privario.guiengine.client.LeivOptionScreen;

import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsapi.rule.ValueRule;
import de.privario.leivsconfig.RuleWidgetMapper;
import de.privario.leivstranslation.LeivTranslationEngine;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;

public class LeivConfigScreen extends LeivOptionScreen {

    private final RuleLayout layout;

    public LeivConfigScreen(RuleLayout layout) {
        super(Component.literal("Configuration"), 256, 260);
        this.layout = layout;
    }

    public LeivConfigScreen(RuleLayout layout, Component title) {
        super(title, 256, 260);
        this.layout = layout;
    }

    @Override
    protected String resolveText(String key) {
        return LeivTranslationEngine.get().translate(key);
    }

    @Override
    protected void defineOptions(List<LeivOption> options) {
        for (Rule<?> rule : layout.allRules()) {
            if (!(rule instanceof ValueRule<?> vr)) continue;

            RuleWidgetMapper.WidgetType type = RuleWidgetMapper.typeFor(rule);
            String nameKey = rule.getTranslationKey();
            // The description key appends ".desc" to the name key, e.g. "a.b" gives "a.b.desc".
            String descKey = rule.getTranslationKey() + ".desc";

            switch (type) {
                case TOGGLE -> {
                    ValueRule<Boolean> boolRule = (ValueRule<Boolean>) vr;
                    options.add(LeivOption.toggle(nameKey, descKey, boolRule::get, boolRule::set));
                }
                case SLIDER -> {
                    ValueRule<Integer> intRule = (ValueRule<Integer>) vr;
                    // Missing bounds default to 0..100, so a rule with only a max of 10 gets the
                    // range 0..10.
                    int min = intRule.getMin() != null ? intRule.getMin() : 0;
                    int max = intRule.getMax() != null ? intRule.getMax() : 100;
                    options.add(LeivOption.slider(nameKey, descKey,
                            min, max, intRule.getStep(),
                            intRule::get, intRule::set,
                            v -> Integer.toString(v)));
                }
                case DECIMAL_SLIDER -> {
                    ValueRule<Double> doubleRule = (ValueRule<Double>) vr;
                    // Missing bounds default to 0.0..1.0, and the step is always 0.1. Labels show
                    // one decimal, e.g. 0.25 shows as "0.3".
                    double min = doubleRule.getMin() != null ? doubleRule.getMin() : 0.0;
                    double max = doubleRule.getMax() != null ? doubleRule.getMax() : 1.0;
                    options.add(LeivOption.decimalSlider(nameKey, descKey,
                            min, max, 0.1,
                            doubleRule::get, doubleRule::set,
                            v -> String.format(Locale.ROOT, "%.1f", v)));
                }
                case CYCLE -> {
                    ValueRule<String> strRule = (ValueRule<String>) vr;
                    // The mapper returns CYCLE only when getCycleValues is non-null, so the copy
                    // into an array has a list to read.
                    String[] values = strRule.getCycleValues().toArray(new String[0]);
                    options.add(LeivOption.cycle(nameKey, descKey,
                            values,
                            strRule::get, strRule::set,
                            v -> nameKey + "." + v));
                }
                // Rules whose value has another type get no option.
                case UNSUPPORTED -> { }
            }
        }
    }
}
