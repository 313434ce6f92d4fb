/*
 * Adapts two forwarding methods of VoiceprintViewModel to Kotlin's Function2 interface, so one
 * class can act as either of two listeners.
 */
package io.mirozo.app.home.conversation.viewmodel;

import com.bytedance.axon.axon_android.HybridChannelState;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.conversation.data.AsrConnectionState;

// Two-argument callback into VoiceprintViewModel; actionId selects the target.
public final class VoiceprintBinaryAction implements Function2 {
    public final int actionId;
    public final VoiceprintViewModel viewModel;

    public VoiceprintBinaryAction(VoiceprintViewModel voiceprintViewModel, int i) {
        this.actionId = i;
        this.viewModel = voiceprintViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 routes to the channel-switch handler, and any other actionId falls through to the
        // connection-state handler. The untyped arguments are cast, so arguments of the wrong type
        // throw ClassCastException.
        if (this.actionId == 0) {
            return VoiceprintViewModel.forwardChannelSwitched(this.viewModel, (HybridChannelState) obj, (HybridChannelState) obj2);
        }
        return VoiceprintViewModel.forwardConnectionStateChanged(this.viewModel, (String) obj, (AsrConnectionState) obj2);
    }
}
