/*
 * A Comparator with two unrelated orderings, picked by mode. Mode 0 orders File objects by a
 * timestamp that CrashStorage derives using the holder's suffix. Any other mode orders
 * LeadingMarginSpan objects by their start in the holder's text.
 */
package com.bytedance.crash.monitor;

import android.text.style.LeadingMarginSpan;

import com.valreria.business.markdown.impl.markwon.SpannedTextHolder;

import java.io.File;
import java.util.Comparator;

public final class FileOrderComparator implements Comparator {
    public final int mode;
    public final Object holder;

    @Override  // java.util.Comparator
    public final int compare(Object one, Object another) {
        switch(this.mode) {
            case 0: {
                // Files in descending timestamp order
                String suffix = (String) this.holder;
                // Passing another first makes the order descending, so timestamps 5 and 9 sort 9
                // first.
                return Long.compare(CrashStorage.getTimestamp(((File)another), suffix), CrashStorage.getTimestamp(((File)one), suffix));
            }
            default: {
                SpannedTextHolder textHolder = (SpannedTextHolder)this.holder;
                Integer start = textHolder.text.getSpanStart(((LeadingMarginSpan)another));
                // Arguments are swapped here too, so spans that start later sort first; a span not
                // in the text has start -1 and goes last.
                return kotlin.comparisons.ComparisonsKt.compareValues(start, textHolder.text.getSpanStart(((LeadingMarginSpan)one)));
            }
        }
    }

    /**
     * The holder must be a suffix String for mode 0 and a SpannedTextHolder otherwise.
     */
    public FileOrderComparator(Object holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
