/*
 * Writes a fixed Boolean into a Compose MutableState when invoked, with kind choosing which value,
 * so one class can serve as many no-argument callbacks over different states.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    // selects the value that invoke() stores
    public final int kind;
    public final MutableState state;

    public FlagSetterAction(final MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The mapping is irregular: kinds 1, 4, 6, 8, 10, 12 and any value outside 0 to 13 store
        // true, while 0, 2, 3, 5, 7, 9, 11 and 13 store false, so kind 2 and kind 3 both clear the
        // state.
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                break;
            case 1:
                this.state.setValue(true);
                break;
            case 2:
                this.state.setValue(false);
                break;
            case 3:
                this.state.setValue(false);
                break;
            case 4:
                this.state.setValue(true);
                break;
            case 5:
                this.state.setValue(false);
                break;
            case 6:
                this.state.setValue(true);
                break;
            case 7:
                this.state.setValue(false);
                break;
            case 8:
                this.state.setValue(true);
                break;
            case 9:
                this.state.setValue(false);
                break;
            case 10:
                this.state.setValue(true);
                break;
            case 11:
                this.state.setValue(false);
                break;
            case 12:
                this.state.setValue(true);
                break;
            case 13:
                this.state.setValue(false);
                break;
            default:
                this.state.setValue(true);
                break;
        }
        // Each call overwrites the value, so invoking the same instance twice leaves the state as
        // it was after one call.
        return Unit.INSTANCE;
    }
}
