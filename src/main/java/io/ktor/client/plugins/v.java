package io.ktor.client.plugins;

import java.nio.charset.Charset;
import java.util.Comparator;

import app.utils.CommonUtils;

import kotlin.Pair;

/**
 * Comparator with two modes chosen by the constructor int. Mode 0 orders Charsets by name, and any
 * other value orders Pairs by their Float second value from highest to lowest.
 */
public final class v implements Comparator {
    public final int b;

    public v(int variant) {
        this.b = variant;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.b) {
            case 0:
                // Charsets by their names
                return kotlin.comparisons.ComparisonsKt.compareValues(CommonUtils.charsetName((Charset) first), CommonUtils.charsetName((Charset) second));
            // Any nonzero variant takes this branch.
            default:
                // Pairs by their second values, in reverse order
                return kotlin.comparisons.ComparisonsKt.compareValues((Float) ((Pair) second).getSecond(), (Float) ((Pair) first).getSecond());
        }
    }
}
