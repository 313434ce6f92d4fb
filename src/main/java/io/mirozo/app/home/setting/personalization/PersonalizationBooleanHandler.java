/*
 * Receives a boxed Boolean, unboxes it and hands it, with the captured fragment, to one of four
 * PersonalizationFragmentHandlers toggle methods chosen by selector, returning that method's
 * result.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function1;

/* Boolean callback bound to a PersonalizationFragment; the selector picks
 * which toggle handler receives the new value. */
public final class PersonalizationBooleanHandler implements Function1 {
    public PersonalizationBooleanHandler(PersonalizationFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    public final int selector;
    public final PersonalizationFragment fragment;

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        // Unboxing happens before the switch, so a null value throws NullPointerException whatever
        // the selector, and a non-Boolean throws ClassCastException.
        boolean booleanValue = (Boolean) value;
        switch (selector) {
            case 0:
                return PersonalizationFragmentHandlers.onFirstToggleChanged(fragment, booleanValue);
            case 1:
                return PersonalizationFragmentHandlers.onSecondToggleChanged(fragment, booleanValue);
            case 2:
                return PersonalizationFragmentHandlers.onThirdToggleChanged(fragment, booleanValue);
            // Selector 3 and any out-of-range value both reach onFourthToggleChanged.
            default:
                return PersonalizationFragmentHandlers.onFourthToggleChanged(fragment, booleanValue);
        }
    }
}
