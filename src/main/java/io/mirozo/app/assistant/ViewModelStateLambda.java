/*
 * Packs binding-dialog actions into one Function0 over a view model and a boolean state, with the
 * action chosen by an integer kind. Kinds 0 and 1 delegate to helpers. Kind 2 and every other kind
 * first set the state to FALSE, then dismiss or confirm the pending approval.
 */
package io.mirozo.app.assistant;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.assistant.data.AssistantPageState;
import io.mirozo.app.assistant.viewmodel.AssistantViewModel;
import io.mirozo.app.assistant.viewmodel.ChannelBindingManager;

import kotlin.Unit;

import logging.Logger2;

/**
 * Shared no-argument callback over a view model and a boolean dialog state,
 * dispatched on {@code kind}.
 */
public final class ViewModelStateLambda implements Function0 {
    public final int kind;
    public final AssistantViewModel viewModel;
    public final MutableState state;

    public ViewModelStateLambda(AssistantViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: return AssistantTabContentKt$AssistantTabContent$11$3.openBindingDialog(this.viewModel, this.state);
            case 1: return AssistantTabContentKt$AssistantTabContent$11$9.dismissBindingDialog(this.viewModel, this.state);
            case 2:
                // Because the state is set first, the dialog flag is already FALSE even if a later
                // view model call throws.
                this.state.setValue(Boolean.FALSE);
                AssistantViewModel vm = this.viewModel;
                ChannelBindingManager binding = vm.getBinding();
                Logger2.info("ChannelBindingManager", "dismissPendingApproval", null);
                // Pending approval is cleared before the binding state resets, and the page check
                // below reads the UI state only after both steps.
                binding.pendingApproval.setValue(null);
                binding.resetBindingState();
                // The view model skips the messenger binding step only when that step is the
                // current page.
                if (vm.getUiState().getValue().getPageState() instanceof AssistantPageState.MessengerBinding) {
                    vm.skipMessengerBinding();
                }
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                // As in kind 2, the state turns FALSE before the view model is called, here to
                // confirm the pending approval.
                this.viewModel.getBinding().confirmPendingApproval();
                return Unit.INSTANCE;
        }
    }
}
