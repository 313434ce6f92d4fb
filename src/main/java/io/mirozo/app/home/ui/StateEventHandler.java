/*
 * One-argument event handler bound to a MutableState. Kind picks which of eight handlers receives
 * the state and the event value. That value may be an Offset, a String, LayoutCoordinates, a
 * boolean or a TextLayoutResult.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class StateEventHandler implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final MutableState state;

    public StateEventHandler(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ActionSheetDialogKt$ActionSheetDialog$3$1$2$1.invoke$lambda0(this.state, (Offset) value);
            case 1:
                // Kinds 1 to 3 take a String; any other type throws ClassCastException.
                return FormComponentsKt$MultiSelectFieldContent$1$2.onOptionToggled(this.state, (String) value);
            case 2:
                return FormComponentsKt$SingleSelectFieldContent$2$2.onOptionSelected(this.state, (String) value);
            case 3:
                return FormComponentsKt.onTextChanged(this.state, (String) value);
            case 4:
                return SelectableMarkdownViewKt.SelectableMarkdownView$lambda0(this.state, (LayoutCoordinates) value);
            case 5: {
                // The event is unboxed first, so a null value throws NullPointerException before
                // the handler runs.
                boolean booleanValue = (Boolean) value;
                return SelectableMarkdownViewKt.SelectableMarkdownView$lambda2(this.state, booleanValue);
            }
            case 6:
                return ThinkingContentKt.ThinkingContent$lambda1(this.state, (TextLayoutResult) value);
            default:
                // Kind 7 and any unlisted value expect LayoutCoordinates.
                return ThinkingContentKt.ThinkingContent$lambda2(this.state, (LayoutCoordinates) value);
        }
    }
}
