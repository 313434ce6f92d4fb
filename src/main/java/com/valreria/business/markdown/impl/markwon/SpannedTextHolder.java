package com.valreria.business.markdown.impl.markwon;

import android.text.Spanned;

/**
 * A rendered markdown text whose spans are ordered by where they start in it (FileOrderComparator's
 * second kind sorts leading-margin spans with it).
 */
public final class SpannedTextHolder {
    public Spanned text;
}
