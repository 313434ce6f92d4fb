/*
 * Zero-argument factory callback that returns a value chosen by the selector: back-task actions
 * and an index from RecentListPageKt, the current view models and controllers from
 * ViewModelCompositionLocalKt, the startup dialog manager, update-related values, a URL launcher
 * value, or the age gate confirm handler. No state is captured besides the selector, so the result
 * depends only on the selector and on what the called methods return.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.update.AppUpdateDialog;
import io.mirozo.app.home.update.AppUpdateDialog$Companion;
import io.mirozo.app.home.update.AppUpdateManager;
import io.mirozo.app.home.utils.UrlLauncher;
import io.mirozo.app.passport_biz.agegate.AgeGateDialogManagerKt;

public final class RecentFactoryThunk implements Function0 {

    /**
     * Valid cases run from 0 to 28; any other value, including a negative one, reaches the age
     * gate handler.
     */
    public final int selector;

    public RecentFactoryThunk(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // Selectors 0 to 6 return RecentListPageKt back-task actions and 7 returns the
                // rocket index; callers must pass exactly these numbers, since nothing checks the
                // mapping.
                return RecentListPageKt.getBackTaskActionK();
            case 1:
                return RecentListPageKt.getBackTaskActionC();
            case 2:
                return RecentListPageKt.getBackTaskActionG();
            case 3:
                return RecentListPageKt.getBackTaskActionD();
            case 4:
                return RecentListPageKt.getBackTaskActionN();
            case 5:
                return RecentListPageKt.getBackTaskActionI();
            case 6:
                return RecentListPageKt.getBackTaskActionH();
            case 7:
                return RecentListPageKt.getRocketIndex();
            case 8:
                // Case 8 calls initializeStartupDialogManager, while case 22 reads the current
                // manager through the composition-local helpers.
                return RecentPagesScreenKt.initializeStartupDialogManager();
            case 9:
                // Cases 9 through 25 each return a current value from ViewModelCompositionLocalKt,
                // with one accessor per case.
                return ViewModelCompositionLocalKt.currentRecentListViewModel();
            case 10:
                return ViewModelCompositionLocalKt.currentLongTranscribeViewModel();
            case 11:
                return ViewModelCompositionLocalKt.currentVoiceprintViewModel();
            case 12:
                return ViewModelCompositionLocalKt.currentFlashNoteVm();
            case 13:
                return ViewModelCompositionLocalKt.currentPageViewModel();
            case 14:
                return ViewModelCompositionLocalKt.currentTaskShareViewModel();
            case 15:
                return ViewModelCompositionLocalKt.currentTaskReportViewModel();
            case 16:
                return ViewModelCompositionLocalKt.currentCreditsViewModel();
            case 17:
                return ViewModelCompositionLocalKt.currentConnectorViewModel();
            case 18:
                return ViewModelCompositionLocalKt.currentTemplateViewModel();
            case 19:
                return ViewModelCompositionLocalKt.currentInputTextController();
            case 20:
                return ViewModelCompositionLocalKt.currentHomeRecommendationViewModel();
            case 21:
                return ViewModelCompositionLocalKt.currentSearchViewModel();
            case 22:
                return ViewModelCompositionLocalKt.currentStartupDialogManager();
            case 23:
                return ViewModelCompositionLocalKt.currentWelcomeCreditsDialogHandler();
            case 24:
                return ViewModelCompositionLocalKt.currentNotesViewModel();
            case 25:
                return ViewModelCompositionLocalKt.currentNotesViewModelOptional();
            case 26:
                {
                    // Reading the static AppUpdateDialog.Companion field makes the JVM initialize
                    // the AppUpdateDialog class before the fixed kotlin.b0_2.a value is returned;
                    // the companion is not used any further.
                    AppUpdateDialog$Companion companion = AppUpdateDialog.Companion;
                    return kotlin.b0_2.a;
                }
            case 27:
                return AppUpdateManager.getNewKvStorage();
            case 28:
                return UrlLauncher.getUnit();
            default:
                return AgeGateDialogManagerKt.ignoreConfirmClick();
        }
    }
}
