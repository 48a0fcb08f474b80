// Stand-in for the maker's GUI engine: an option screen, shown as text lines.
package com.privario.guiengine.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class LeivOptionScreen extends Screen {
    private final List<LeivOption> options = new ArrayList<>();

    protected LeivOptionScreen(Component title, int width, int height) {
        super(title);
    }

    protected abstract void defineOptions(List<LeivOption> options);

    protected String resolveText(String key) {
        return key;
    }

    @Override
    protected void init() {
        options.clear();
        defineOptions(options);
    }

    public List<LeivOption> getOptions() {
        return options;
    }

    public List<String> lines() {
        List<String> lines = new ArrayList<>(List.of(getTitle().getString()));
        for (LeivOption option : options) {
            lines.add(resolveText(option.nameKey) + ": " + option.value.apply(this::resolveText)
                    + " - " + resolveText(option.descKey));
        }
        return lines;
    }

    public record LeivOption(String nameKey, String descKey, Function<UnaryOperator<String>, String> value,
                             Runnable onClick, DoubleConsumer onDrag) {

        public static LeivOption toggle(String nameKey, String descKey, Supplier<Boolean> getter, Consumer<Boolean> setter) {
            return new LeivOption(nameKey, descKey, resolver -> getter.get() ? "ON" : "OFF",
                    () -> setter.accept(!getter.get()), position -> {});
        }

        public static LeivOption slider(String nameKey, String descKey, int min, int max, int step,
                                        Supplier<Integer> getter, Consumer<Integer> setter, Function<Integer, String> formatter) {
            return new LeivOption(nameKey, descKey, resolver -> formatter.apply(getter.get()),
                    () -> {}, position -> setter.accept((int) snap(position, min, max, step)));
        }

        public static LeivOption decimalSlider(String nameKey, String descKey, double min, double max, double step,
                                               Supplier<Double> getter, Consumer<Double> setter, Function<Double, String> formatter) {
            return new LeivOption(nameKey, descKey, resolver -> formatter.apply(getter.get()),
                    () -> {}, position -> setter.accept(snap(position, min, max, step)));
        }

        public static LeivOption cycle(String nameKey, String descKey, String[] values,
                                       Supplier<String> getter, Consumer<String> setter, Function<String, String> labelKey) {
            return new LeivOption(nameKey, descKey, resolver -> resolver.apply(labelKey.apply(getter.get())),
                    () -> setter.accept(values[(List.of(values).indexOf(getter.get()) + 1) % values.length]),
                    position -> {});
        }

        private static double snap(double position, double min, double max, double step) {
            double clamped = Math.max(0, Math.min(1, position));
            return min + Math.round(clamped * (max - min) / step) * step;
        }

        public void click() {
            onClick.run();
        }

        public void drag(double position) {
            onDrag.accept(position);
        }
    }
}
