package io.ktor.client.plugins;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Mutable holder of an insertion-ordered set, an insertion-ordered map, and a Charset taken from
 * kotlin.text.c.a.
 */
public final class u_2 {
    public final LinkedHashSet a = new LinkedHashSet();
    public final LinkedHashMap b = new LinkedHashMap();
    public final Charset c_2 = kotlin.text.c.a;
}
