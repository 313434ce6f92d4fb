/*
 * Captures the thirteen arguments of a back-press or submit handler so either one can run as a
 * no-argument function. Both targets take the same arguments in the same order, so kind only picks
 * the target. The three flags are copied into locals before the switch. This reads the same values
 * as the fields, since every field is final.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenSupplier implements Function0 {

    public final int kind;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Function1 callback;
    public final MutableState state;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final Function0 action;
    public final MutableState stateD;
    public final MutableState stateE;

    /**
     * Parameters map one to one onto the fields of the same name, with kind last.
     */
    public ScreenSupplier(boolean flagA,
                          boolean flagB,
                          boolean flagC,
                          Function1 callback,
                          MutableState state,
                          FocusManager focusManager,
                          SoftwareKeyboardController keyboardController,
                          MutableState stateA,
                          MutableState stateB,
                          MutableState stateC,
                          Function0 action,
                          MutableState stateD,
                          MutableState stateE,
                          int kind) {
        this.kind = kind;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.callback = callback;
        this.state = state;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.action = action;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public Object invoke() {
        boolean a = flagA;
        boolean b = flagB;
        boolean c = flagC;
        // Kind 0 handles the back press. Kind 1 and every other value submit, because default
        // shares its branch with case 1.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1
                        .handleBackPress(a, b, c, callback, state, focusManager, keyboardController, stateA, stateB, stateC, action, stateD, stateE);
            default:
            case 1:
                return NotesDetailScreenKt
                        .handleSubmitAction(a, b, c, callback, state, focusManager, keyboardController, stateA, stateB, stateC, action, stateD, stateE);
        }
    }
}
