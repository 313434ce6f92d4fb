/*
 * Wraps one of five view-model actions as a Kotlin Function0, so it can be passed wherever a
 * no-argument callback is expected. The integer kind, fixed at construction, picks which action
 * invoke runs against the held AssistantViewModel.
 */
package io.mirozo.app.assistant.viewmodel;

import kotlin.jvm.functions.Function0;

public final class AssistantViewModelAction implements Function0 {
  public final AssistantViewModel viewModel;

  public AssistantViewModelAction(AssistantViewModel assistantViewModel, int i) {
    this.kind = i;
    this.viewModel = assistantViewModel;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 3 each reach one onboarding step; every other value, such as 4 or -1, falls to
    // the default and returns AssistantViewModel.access$getClawToken$p for the view model.
    switch (this.kind) {
      case 0:
        return AssistantViewModel$checkOnboardingStatus$1.enterOnboardingPage(this.viewModel);
      case 1:
        return AssistantViewModel$checkOnboardingStatus$1.showErrorAndResetMain(this.viewModel);
      case 2:
        return AssistantViewModel$retryOnboarding$1.resetToOnboarding(this.viewModel);
      case 3:
        return AssistantViewModel$startOnboarding$2.showOnboarding(this.viewModel);
      default:
        return AssistantViewModel.access$getClawToken$p(this.viewModel);
    }
  }

  public final int kind;
}
