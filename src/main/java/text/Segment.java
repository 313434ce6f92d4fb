/*
 * Tagged list of PatternRule entries, which TextFilter implementations test. The list is held by
 * reference, so later changes to it show through. toString uses TextDump.appendSegment.
 */
package text;

import app.monitor.ConfigHolder;

import java.util.ArrayList;

public final class Segment {
    public final ArrayList<PatternRule> parts;
    public final String tag;

    public Segment(String tag, ArrayList<PatternRule> parts) {
        this.tag = tag;
        this.parts = parts;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        TextDump.appendSegment(sb, new ConfigHolder(8), this);
        return sb.toString();
    }
}
