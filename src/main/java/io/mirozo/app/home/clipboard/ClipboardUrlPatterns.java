/*
 * Builds, once at class load, the regexes that recognise clipboard URLs: one case-insensitive host
 * pattern for each allowed host, plus a pattern that captures a task id from a task link.
 */
package io.mirozo.app.home.clipboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.compose.utils.ComposeHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.q_2;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.p;

public abstract class ClipboardUrlPatterns {
    public static final Set allowedHosts = q_2.i0(new String[]{"sample-app.example", "staging-host.example"});
    public static final ArrayList hostPatterns;
    public static final Regex taskUrlPattern;

    static {
        Iterable set = allowedHosts;
        // Because allowedHosts is a collection, this uses its real size, 2, and 10 is only the
        // fallback.
        int capacity = CollectionsKt.collectionSizeOrDefault(set, 10);
        ArrayList arrayList = new ArrayList(capacity);
        Iterator it = set.iterator();
        while (it.hasNext()) {
            // Each host, after p.a, sits between a prefix that allows an optional http or https
            // scheme and any number of subdomain labels, and a suffix that requires ':', '/' or
            // the end of the text.
            arrayList.add(new Regex(ComposeHelpers.concatThreeStrings("(?:https?://)?(?:[\\w-]+\\.)*", p.a((String) it.next()), "(?:[:/]|$)"), RegexOption.IGNORE_CASE));
        }
        hostPatterns = arrayList;
        taskUrlPattern = new Regex("https?://(?:www\\.)?sample-app\\.example/task/([^/?#]+)", RegexOption.IGNORE_CASE);
    }
}
