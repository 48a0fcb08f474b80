// Stand-in for the maker's value rule: a value, optional bounds, a step, optional cycle values.
package de.privario.leivsapi.rule;

import java.util.List;

public class ValueRule<T> implements Rule<T> {
    private final String translationKey;
    private T value;
    private final T min;
    private final T max;
    private final int step;
    private final List<T> cycleValues;

    public ValueRule(String translationKey, T value, T min, T max, int step, List<T> cycleValues) {
        this.translationKey = translationKey;
        this.value = value;
        this.min = min;
        this.max = max;
        this.step = step;
        this.cycleValues = cycleValues;
    }

    @Override
    public String getTranslationKey() {
        return translationKey;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public T getMin() {
        return min;
    }

    public T getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public List<T> getCycleValues() {
        return cycleValues;
    }
}
