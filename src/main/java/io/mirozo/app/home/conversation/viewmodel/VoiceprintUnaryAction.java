/*
 * Adapts two one-argument forwarding methods of VoiceprintViewModel to Kotlin's Function1, so a
 * single class can back both listeners.
 */
package io.mirozo.app.home.conversation.viewmodel;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.conversation.data.AsrTimeline;

// One-argument callback into VoiceprintViewModel; actionId selects the target.
public final class VoiceprintUnaryAction implements Function1 {
    public final int actionId;
    public final VoiceprintViewModel viewModel;

    public VoiceprintUnaryAction(VoiceprintViewModel voiceprintViewModel, int i) {
        this.actionId = i;
        this.viewModel = voiceprintViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // An actionId of 0 forwards short-channel text, and every other value forwards a timeline
        // update. An argument of the wrong type fails at the cast.
        if (this.actionId == 0) {
            return VoiceprintViewModel.forwardShortChannelText(this.viewModel, (String) obj);
        }
        return VoiceprintViewModel.forwardTimelineUpdate(this.viewModel, (AsrTimeline) obj);
    }
}
