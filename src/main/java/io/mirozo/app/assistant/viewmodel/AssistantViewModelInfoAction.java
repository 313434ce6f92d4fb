/*
 * Holds an AssistantViewModel and a ClawInfo as a Kotlin Function0 whose invoke passes both to one
 * of three main-page handlers. The kind fixed at construction chooses which one.
 */
package io.mirozo.app.assistant.viewmodel;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.assistant.data.ClawInfo;

public final class AssistantViewModelInfoAction implements Function0 {
  public final AssistantViewModel viewModel;
  public final ClawInfo info;

  public AssistantViewModelInfoAction(AssistantViewModel assistantViewModel, ClawInfo clawInfo, int i) {
    this.kind = i;
    this.viewModel = assistantViewModel;
    this.info = clawInfo;
  }

  @Override
  public final Object invoke() {
    // Kind 0 serves checkOnboardingStatus and kind 1 serves retryOnboarding; any other kind, such
    // as 2, uses the startOnboarding handler.
    switch (this.kind) {
      case 0:
        return AssistantViewModel$checkOnboardingStatus$1.enterMainPage(this.viewModel, this.info);
      case 1:
        return AssistantViewModel$retryOnboarding$1.showMainPage(this.viewModel, this.info);
      default:
        return AssistantViewModel$startOnboarding$2.showMainPage(this.viewModel, this.info);
    }
  }

  public final int kind;
}
