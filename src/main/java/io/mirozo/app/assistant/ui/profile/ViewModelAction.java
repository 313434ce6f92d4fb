/*
 * Wraps one of four view-model actions as a no-argument callback, each given the stored
 * AssistantViewModel and returning the callee's result.
 */
package io.mirozo.app.assistant.ui.profile;

import io.mirozo.app.assistant.viewmodel.AssistantViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    // selects the view model call that invoke() makes
    public final int kind;
    public final AssistantViewModel viewModel;

    public ViewModelAction(AssistantViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The helper suffixes do not follow kind: kind 2 calls lambda$3, while kind 3 and any
        // other value call lambda$2.
        switch (this.kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$7$1$2$2.invoke$lambda$0(this.viewModel);
            case 1:
                return ProfileScreenKt$ProfileScreen$7$1$2$2.invoke$lambda$1(this.viewModel);
            case 2:
                return ProfileScreenKt$ProfileScreen$7$1$2$2.invoke$lambda$3(this.viewModel);
            default:
                return ProfileScreenKt$ProfileScreen$7$1$2$2.invoke$lambda$2(this.viewModel);
        }
    }
}
