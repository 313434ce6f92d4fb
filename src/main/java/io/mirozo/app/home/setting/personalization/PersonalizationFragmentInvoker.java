/*
 * Calls PersonalizationFragmentHandlers.onFirstEntryClick with the captured fragment when the
 * selector is 0, and onSecondEntryClick for every other value, returning the handler's result.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/* No-argument callback bound to a PersonalizationFragment; the selector picks
 * which fragment handler runs. */
public final class PersonalizationFragmentInvoker implements Function0 {
    public PersonalizationFragmentInvoker(PersonalizationFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    public final int selector;
    public final PersonalizationFragment fragment;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PersonalizationFragmentHandlers.onFirstEntryClick(fragment);
            // Any nonzero selector, negative ones included, lands here.
            default:
                return PersonalizationFragmentHandlers.onSecondEntryClick(fragment);
        }
    }
}
