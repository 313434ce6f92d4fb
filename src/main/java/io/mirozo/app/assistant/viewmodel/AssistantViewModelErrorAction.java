/*
 * Packages an AssistantViewModel and a Throwable as a Kotlin Function0, so an onboarding failure
 * can be handed on as a deferred callback. The kind chosen at construction selects which error
 * handler invoke calls with the stored error.
 */
package io.mirozo.app.assistant.viewmodel;

import kotlin.jvm.functions.Function0;

public final class AssistantViewModelErrorAction implements Function0 {
  public final AssistantViewModel viewModel;
  public final Throwable error;

  public AssistantViewModelErrorAction(AssistantViewModel assistantViewModel, Throwable th, int i) {
    this.kind = i;
    this.viewModel = assistantViewModel;
    this.error = th;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 go to the retryOnboarding handlers and kind 2 to the create-failure handler;
    // any other value, for example 3, reaches the list-failure handler.
    switch (this.kind) {
      case 0:
        return AssistantViewModel$retryOnboarding$1.resetToOnboardingWithErrorToast(this.viewModel, this.error);
      case 1:
        return AssistantViewModel$retryOnboarding$1.resetToOnboardingWithError(this.viewModel, this.error);
      case 2:
        return AssistantViewModel$startOnboarding$2.showOnboardingAfterCreateFailure(this.viewModel, this.error);
      default:
        return AssistantViewModel$startOnboarding$2.showOnboardingAfterListFailure(this.viewModel, this.error);
    }
  }

  public final int kind;
}
