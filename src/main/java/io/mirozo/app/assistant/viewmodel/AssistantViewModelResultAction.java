/*
 * Captures an AssistantViewModel and a ClawCreationResult as a Kotlin Function0 that opens
 * messenger binding when invoked. The kind fixed at construction picks which onboarding flow's
 * handler runs.
 */
package io.mirozo.app.assistant.viewmodel;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.assistant.data.ClawCreationResult;

public final class AssistantViewModelResultAction implements Function0 {
  public final AssistantViewModel viewModel;
  public final ClawCreationResult result;

  public AssistantViewModelResultAction(AssistantViewModel assistantViewModel, ClawCreationResult clawCreationResult, int i) {
    this.kind = i;
    this.viewModel = assistantViewModel;
    this.result = clawCreationResult;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 uses the retryOnboarding handler; every other value, such as 1, uses the
    // startOnboarding one.
    switch (this.kind) {
      case 0:
        return AssistantViewModel$retryOnboarding$1.showMessengerBinding(this.viewModel, this.result);
      default:
        return AssistantViewModel$startOnboarding$2.showMessengerBinding(this.viewModel, this.result);
    }
  }

  public final int kind;
}
