/*
 * Zero-argument callback that passes one captured object, whose type the selector determines, to a
 * handler for the grouped pages list, claiming credits, the activity's close button, or dismissing
 * the startup or welcome credits dialog.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.credits.viewmodel.CreditsViewModel;
import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler;
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel;

public final class RecentViewModelThunk implements Function0 {

    public final int selector;

    public final Object target;

    public RecentViewModelThunk(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target is cast only here, so a target of the wrong type for its selector fails when
        // the callback runs, not when it is built; selectors above 3 expect a
        // WelcomeCreditsDialogHandler.
        switch (selector) {
            case 0:
                return PagesTabContentKt$GroupedPagesList$3.invoke((RecentListViewModel) this.target);
            case 1:
                return RecentPagesScreenKt$RecentPagesScreen$6$1.onClaimCredits((CreditsViewModel) this.target);
            case 2:
                return RecentListActivity.onCloseClick((RecentListActivity) this.target);
            case 3:
                return RecentPagesScreenKt.dismissStartupDialog((StartupDialogState) this.target);
            default:
                return RecentPagesScreenKt.dismissWelcomeCreditsDialog((WelcomeCreditsDialogHandler) this.target);
        }
    }
}
