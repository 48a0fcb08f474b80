// Stand-in for the maker's rule API: a rule named by its translation key.
package de.privario.leivsapi.rule;

public interface Rule<T> {
    String getTranslationKey();
}
