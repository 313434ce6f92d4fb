/*
 * Calls SkillWriteBinder.onFirstActionClick with the captured activity for selector 0 and
 * onSecondActionClick for any other value, returning the handler's result.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/* No-argument callback bound to a SkillWriteActivity; the selector picks
 * which handler runs. */
public final class SkillWriteActivityAction implements Function0 {
    public SkillWriteActivityAction(SkillWriteActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    public final int selector;
    public final SkillWriteActivity activity;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SkillWriteBinder.onFirstActionClick(activity);
            default:
                // Every nonzero selector reaches this branch, so only 0 picks the first handler.
                return SkillWriteBinder.onSecondActionClick(activity);
        }
    }
}
