package de.privario.leivsconfig;

import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.ValueRule;

/**
 * Bildet ein ValueRule<T> automatisch auf das passende Widget ab.
 */
public final class RuleWidgetMapper {

    public enum WidgetType { TOGGLE, SLIDER, DECIMAL_SLIDER, CYCLE, UNSUPPORTED }

    private RuleWidgetMapper() {}

    /**
     * Ermittelt den empfohlenen Widget-Typ anhand des aktuellen Regelwerts.
     * Sowohl Boolean als auch String (mit Cycle-Values) sind unterstützt.
     */
    public static WidgetType typeFor(Rule<?> rule) {
        // The widget is chosen from the runtime class of the current value. A null value, or a
        // type such as Long or Float, yields UNSUPPORTED.
        if (rule instanceof ValueRule<?> vr) {
            Object current = vr.get();
            if (current instanceof Boolean)          return WidgetType.TOGGLE;
            if (current instanceof Integer)          return WidgetType.SLIDER;
            if (current instanceof Double)           return WidgetType.DECIMAL_SLIDER;
            if (current instanceof String) {
                // A String becomes a cycle only if cycle values are present. A null list makes it
                // UNSUPPORTED.
                return vr.getCycleValues() != null ? WidgetType.CYCLE : WidgetType.UNSUPPORTED;
            }
        }
        return WidgetType.UNSUPPORTED;
    }

    public static boolean isSupported(Rule<?> rule) {
        return typeFor(rule) != WidgetType.UNSUPPORTED;
    }
}
