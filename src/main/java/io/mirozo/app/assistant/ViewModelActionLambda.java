/*
 * Packs several argument-free screen actions into one Function0, with the action picked by an
 * integer kind fixed at construction. Kinds 0 to 6 treat the target as an AssistantViewModel, and
 * every other kind treats it as a MutableState.
 */
package io.mirozo.app.assistant;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.assistant.viewmodel.AssistantViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.v2_2;

/**
 * Shared no-argument callback that dispatches on {@code kind}; the target is either
 * an {@link AssistantViewModel} or a {@link MutableState}, depending on the kind.
 */
public final class ViewModelActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Casts happen only when invoke runs, so a target of the wrong type for its kind fails
        // here with a ClassCastException rather than in the constructor.
        switch (this.kind) {
            case 0: return AssistantTabContentKt$AssistantTabContent$11$3.retryLoad((AssistantViewModel) this.target);
            case 1: return AssistantTabContentKt$AssistantTabContent$11$3.openSettings((AssistantViewModel) this.target);
            case 2: return AssistantTabContentKt$AssistantTabContent$11$3.shareAssistant((AssistantViewModel) this.target);
            case 3: return AssistantTabContentKt$AssistantTabContent$11$3.startChat((AssistantViewModel) this.target);
            // Kinds 4 to 6 act on the binding manager and return Unit.INSTANCE, while the other
            // kinds return their helper's result.
            case 4: ((AssistantViewModel) this.target).getBinding().retryBinding(); return Unit.INSTANCE;
            case 5: ((AssistantViewModel) this.target).getBinding().cancelBinding(); return Unit.INSTANCE;
            case 6: {
                v2_2 needsLoginFlow = ((AssistantViewModel) this.target).getBinding().needsLogin;
                Boolean value = Boolean.FALSE;
                // Passes Boolean.FALSE to needsLogin through k, with null as the first argument.
                needsLoginFlow.k(null, value);
                return Unit.INSTANCE;
            }
            default:
                return AssistantTabContentKt$AssistantTabContent$11$3$6$5.hideDialog((MutableState) this.target);
        }
    }
}
