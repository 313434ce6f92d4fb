/*
 * Zero-argument Kotlin function that closes over a RecentListViewModel and, on invoke, runs one of
 * two view model actions chosen by index.
 */
package io.mirozo.app.home.recent.ui;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.recent.viewmodel.RecentListViewModel;

public final class RecentLazyColumnThunk implements Function0 {
    // Selects which lambda body runs on invoke
    public final int index;
    public final RecentListViewModel viewModel;

    public RecentLazyColumnThunk(RecentListViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs refreshData; every other value, for example 1 or 7, falls to the default
        // branch and runs clearErrorAndReload.
        switch (this.index) {
            case 0:
                return RecentLazyColumnKt$RecentLazyColumn$5.refreshData(this.viewModel);
            default:
                return RecentLazyColumnKt$RecentLazyColumn$5$2$1$1$1$1.clearErrorAndReload(this.viewModel);
        }
    }
}
