/*
 * Renders a grammar as nested text by mutual recursion: a group lists its segments, a segment its
 * rules, and a rule its optional group, with one visited set shared across the whole walk.
 */
package text;

import app.monitor.ConfigHolder;

import java.util.Set;

/**
 * Writes grammars, tokens and pattern rules for toString. visited is a set holder (ConfigHolder of
 * kind 8): a group already written is named only, so grammars that refer to themselves end.
 */
final class TextDump {
    private TextDump() {
    }

    @SuppressWarnings("unchecked")
    static void appendGroup(StringBuilder sb, ConfigHolder visited, Group group) {
        sb.append("NamedGroup{name=\"").append(group.name()).append('"');
        // Set.add is false for a group already seen, so only its name is written; e.g. group A
        // whose rule points back to A prints the inner one as NamedGroup{name="A"}.
        if (((Set<Object>) visited.store).add(group)) {
            sb.append(", items=[");
            // first suppresses the separator before the opening item.
            boolean first = true;
            for (Object item : group.getItems()) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                appendSegment(sb, visited, (Segment) item);
            }
            sb.append(']');
        }
        sb.append('}');
    }

    static void appendSegment(StringBuilder sb, ConfigHolder visited, Segment segment) {
        sb.append("Segment{tag=\"").append(segment.tag).append("\", parts=[");
        for (int i = 0; i < segment.parts.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            appendRule(sb, visited, segment.parts.get(i));
        }
        sb.append("]}");
    }

    static void appendRule(StringBuilder sb, ConfigHolder visited, PatternRule rule) {
        sb.append("PatternRule{pattern=").append(rule.pattern)
                .append(", anchored=").append(rule.anchored)
                .append(", multiline=").append(rule.multiline)
                .append(", replacement=").append(rule.replacement)
                .append(", group=");
        // A rule without a group prints null, and the recursion stops there.
        if (rule.group == null) {
            sb.append("null");
        } else {
            appendGroup(sb, visited, rule.group);
        }
        sb.append('}');
    }
}
