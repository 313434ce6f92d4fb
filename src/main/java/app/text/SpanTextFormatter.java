/*
 * Turns text into styled spans when a grammar group is found for the given key, or else for a
 * configured fallback key. Otherwise it returns the text unchanged.
 */
package app.text;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.grammar.GrammarBuilder;
import text.Group;

public final class SpanTextFormatter implements TextFormatter {
    public final GrammarBuilder resources;
    public final AssistantTabBarKt linkHandler;
    public final String fallbackKey;

    public SpanTextFormatter(GrammarBuilder resources, AssistantTabBarKt linkHandler, String fallbackKey) {
        this.resources = resources;
        this.linkHandler = linkHandler;
        this.fallbackKey = fallbackKey;
    }

    @Override // app.text.TextFormatter
    public final CharSequence format(String key, String text) {
        // Empty text or a null key skips all lookups and returns the input as is.
        if (!text.isEmpty() && key != null) {
            GrammarBuilder grammarBuilder = this.resources;
            Group group = grammarBuilder.find(key);
            // On a miss the lookup is retried with fallbackKey when that key is non-empty, and the
            // key is replaced so the spans are built under the key that actually matched.
            if (group == null) {
                String fallback = this.fallbackKey;
                if (!TextUtils.isEmpty(fallback)) {
                    group = grammarBuilder.find(fallback);
                    key = fallback;
                }
            }
            // Parsed text is written into a fresh SpannableStringBuilder, which is returned; if
            // neither key finds a group, the plain text comes back.
            if (group != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                new com.bytedance.frameworks.baselib.network.http.util.a_2(this.linkHandler, spannableStringBuilder, key).e(GrammarBuilder.parse(text, group));
                return spannableStringBuilder;
            }
        }
        return text;
    }
}
