/*
 * Feeds a suggestion popup from a plain string array: the count, items and labels come straight
 * from the array. Choosing an entry passes the chosen string and the host's field b to TT_N.VJO.
 */
package wellenex;

import TT_J.TT_N;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import org.chromium.content.browser.input.TextSuggestionHost;
import org.chromium.ui.base.WindowAndroid;

public final class SuggestionListAdapter extends SuggestionPopup {
    /**
     * Starts empty, so the count is 0 until an array is assigned; an index outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] suggestions = new String[0];

    public SuggestionListAdapter(Context context, TextSuggestionHost textSuggestionHost, WindowAndroid windowAndroid, View view) {
        super(context, textSuggestionHost, windowAndroid, view);
    }

    @Override
    public final void applySuggestion(int i) {
        TextSuggestionHost textSuggestionHost = this.host;
        String str = this.suggestions[i];
        long j = textSuggestionHost.b;
        // These checks run only when SuggestionAssertions.$assertionsOff is false, rejecting a
        // zero b or a null entry.
        if (!SuggestionAssertions.$assertionsOff && j == 0) {
            throw new AssertionError();
        }
        if (!SuggestionAssertions.$assertionsOff && str == null) {
            throw new AssertionError("Parameter \"suggestion\" was null. Add @Nullable to it?");
        }
        TT_N.VJO(77, j, str);
    }

    @Override
    public final Object getSuggestion(int i) {
        return this.suggestions[i];
    }

    @Override
    public final int getSuggestionCount() {
        return this.suggestions.length;
    }

    @Override
    public final SpannableString getSuggestionLabel(int i) {
        // Each label is a fresh SpannableString over the plain text, with no spans.
        return new SpannableString(this.suggestions[i]);
    }
}
