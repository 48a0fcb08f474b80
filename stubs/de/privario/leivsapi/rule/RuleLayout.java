// Stand-in for the maker's rule layout: a mod's rules in order.
package de.privario.leivsapi.rule;

import java.util.List;

public class RuleLayout {
    private final List<Rule<?>> rules;

    public RuleLayout(Rule<?>... rules) {
        this.rules = List.of(rules);
    }

    public List<Rule<?>> allRules() {
        return rules;
    }
}
