/*
 * When run, delivers a fixed outcome to the captured callback. Selector 0 calls
 * AddSkillToProjectCallback.postTrue, 1 calls postFalse, 2 calls
 * FetchProjectSpacesCallback.postEmptyList, 3 calls ImportFromGithubCallback.postNull, and any
 * other value calls ShareSkillCallback.postNull.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function1;

/* Runnable that posts a fixed result to a one-argument callback through one
 * of the SkillsViewModel request callbacks, chosen by selector. */
public final class SkillsViewModelCallbackTask implements Runnable {
    public SkillsViewModelCallbackTask(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    public final int selector;
    public final Function1 callback;

    /**
     * run returns nothing, so any value the called helper produces is dropped. Each branch returns
     * at once, so exactly one helper runs.
     */
    @Override
    public final void run() {
        switch (selector) {
            case 0:
                AddSkillToProjectCallback.postTrue(callback);
                return;
            case 1:
                AddSkillToProjectCallback.postFalse(callback);
                return;
            case 2:
                FetchProjectSpacesCallback.postEmptyList(callback);
                return;
            case 3:
                ImportFromGithubCallback.postNull(callback);
                return;
            default:
                ShareSkillCallback.postNull(callback);
                return;
        }
    }
}
