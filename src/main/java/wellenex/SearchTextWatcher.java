/*
 * Text watcher that refilters the owner's adapter on every change and toggles the clear button
 * only when the field goes between empty and non-empty.
 */
package wellenex;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchController owner;
    public boolean hasText;

    public SearchTextWatcher(SearchController owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.owner.adapter.filter.filter(s);
        boolean newHasText = !s.toString().isEmpty();
        // hasText starts false, so typing a and then ab calls updateButton once, and clearing back
        // to empty calls it once more.
        if (this.hasText != newHasText) {
            this.owner.updateButton(this.owner.clearButton, newHasText);
        }
        this.hasText = newHasText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
