/*
 * Immutable description of one regex rule: the pattern, anchored and multiline flags, a
 * replacement string and the Group it belongs to. Segment keeps a list of these, and toString
 * renders the rule through TextDump.appendRule with a fresh ConfigHolder.
 */
package text;

import app.monitor.ConfigHolder;

import java.util.regex.Pattern;

public final class PatternRule {
    public final boolean anchored;
    public final Group group;
    public final boolean multiline;
    public final Pattern pattern;
    public final String replacement;

    public PatternRule(Pattern pattern, boolean anchored, boolean multiline, String replacement, Group group) {
        this.pattern = pattern;
        this.anchored = anchored;
        this.multiline = multiline;
        this.replacement = replacement;
        this.group = group;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        TextDump.appendRule(sb, new ConfigHolder(8), this);
        return sb.toString();
    }
}
