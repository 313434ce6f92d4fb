/*
 * Forwards the captured action unchanged to one of four screen helpers and returns its result.
 * Selectors 0 and 1 use PersonalizationFragmentKt, and 2 and any other value use SkillsFragmentKt.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/* No-argument callback wrapping another callback; the selector picks which
 * screen function forwards it. */
public final class PersonalizationActionInvoker implements Function0 {
    public PersonalizationActionInvoker(Function0 action, int selector) {
        this.selector = selector;
        this.action = action;
    }

    public final int selector;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PersonalizationFragmentKt.invokeFirstAction(action);
            case 1:
                return PersonalizationFragmentKt.invokeSecondAction(action);
            case 2:
                return SkillsFragmentKt.invokeFirstAction(action);
            // Selector 3 and any value outside 0 to 2 land here and call invokeSecondAction.
            default:
                return SkillsFragmentKt.invokeSecondAction(action);
        }
    }
}
