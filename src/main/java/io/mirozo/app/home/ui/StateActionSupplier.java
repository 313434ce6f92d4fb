/*
 * Zero-argument action bound to one MutableState. By kind, it runs one of ten handlers covering
 * form fields, markdown indicators, a counter in the selectable markdown view, and the user
 * bubble's resend and cancel dialogs. Each handler receives only the state.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateActionSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The state that the chosen handler reads or writes; its value type depends on that handler.
     */
    public final MutableState state;

    public StateActionSupplier(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FormComponentsKt.multiSelectFieldAction$lambda25(this.state);
            case 1:
                return FormComponentsKt.singleSelectStateUpdate$lambda15(this.state);
            case 2:
                return FormComponentsKt.sortableListStateAction$lambda41(this.state);
            case 3:
                // Kinds 3 to 5 act on the markdown message body's indicator state.
                return MarkdownMessageBodyKt.showIndicator$lambda2(this.state);
            case 4:
                return MarkdownMessageBodyKt.hideIndicator$lambda1(this.state);
            case 5:
                return MarkdownMessageBodyKt.dismissIndicator$lambda0(this.state);
            case 6:
                return SelectableMarkdownViewKt.incrementCounter$lambda3(this.state);
            case 7:
                return UserBubbleKt.showResendDialog$lambda0(this.state);
            case 8:
                return UserBubbleKt.hideResendDialog$lambda1(this.state);
            default:
                // Any kind of 9 or above, or below 0, lands here.
                return UserBubbleKt.dismissCancelDialog$lambda2(this.state);
        }
    }
}
