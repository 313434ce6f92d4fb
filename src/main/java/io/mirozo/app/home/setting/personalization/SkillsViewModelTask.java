/*
 * When run, hands the captured action to runOnSuccess on one of four callbacks chosen by selector:
 * 0 uses AddRecommendedSkillCallback, 1 DeleteSkillCallback, 2 ReplaceSkillCallback, and any other
 * value UploadSkillCallback.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/* Runnable that hands a no-argument callback to one of the SkillsViewModel
 * request callbacks, chosen by selector. */
public final class SkillsViewModelTask implements Runnable {
    /**
     * The action is not called here; only the chosen runOnSuccess receives it, and each run makes
     * exactly one such call.
     */
    public SkillsViewModelTask(Function0 action, int selector) {
        this.selector = selector;
        this.action = action;
    }

    public final int selector;
    public final Function0 action;

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                AddRecommendedSkillCallback.runOnSuccess(action);
                return;
            case 1:
                DeleteSkillCallback.runOnSuccess(action);
                return;
            case 2:
                ReplaceSkillCallback.runOnSuccess(action);
                return;
            default:
                UploadSkillCallback.runOnSuccess(action);
                return;
        }
    }
}
