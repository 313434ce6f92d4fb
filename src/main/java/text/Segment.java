package text;

import app.monitor.ConfigHolder;

import java.util.ArrayList;

/**
 * Pairs a tag with its parts, kept as the same ArrayList passed in.
 */
public final class Segment {
    public final ArrayList parts;
    public final String tag;

    public Segment(String tag, ArrayList parts) {
        this.tag = tag;
        this.parts = parts;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        android.support.v4.media.session.h_2.x(sb, new ConfigHolder(8), this);
        return sb.toString();
    }
}
