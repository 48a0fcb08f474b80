// Stand-in for the maker's translation library: texts registered by key.
package de.privario.leivstranslation;

import java.util.HashMap;
import java.util.Map;

public final class LeivTranslationEngine {
    private static final LeivTranslationEngine INSTANCE = new LeivTranslationEngine();

    private final Map<String, String> texts = new HashMap<>();

    private LeivTranslationEngine() {}

    public static LeivTranslationEngine get() {
        return INSTANCE;
    }

    public void register(String key, String text) {
        texts.put(key, text);
    }

    public String translate(String key) {
        return texts.getOrDefault(key, key);
    }
}
