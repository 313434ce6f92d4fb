/*
 * Lets either the notes-tab content composable or the shared QuickActionsRow be called as a
 * Function2 with a Composer and an Integer. Each call replays a modifier, eight callbacks and two
 * masks stored at construction. The constructor overload used fixes the kind, and the kind decides
 * both the callee and how the two general function fields are cast back. Kind 0 forwards the
 * Integer along with the stored masks and returns the helper's result. Kind 1 builds its own
 * changed value from the stored mask and returns Unit.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.task.hometab.QuickActionsRowKt;

public final class NotesTabComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    /**
     * Typed as kotlin.Function so it can hold a Function2 for kind 0 and a Function0 for kind 1;
     * invoke casts it back to match.
     */
    public final Function extraFunction;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1; invoke casts it back to match.
     */
    public final Function lastFunction;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 0. The Function2 comes third, right after the first action, matching its position
     * in the notes-tab content call.
     */
    public NotesTabComposable(Modifier modifier, Function0 firstAction, Function2 extraFunction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function1 lastFunction, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.extraFunction = extraFunction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.lastFunction = lastFunction;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes kind 1. The two extra callbacks come after the six actions, matching QuickActionsRow's
     * parameter order. Both overloads take eleven parameters, so only their parameter types decide
     * which one a call site binds to.
     */
    public NotesTabComposable(Modifier modifier, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 extraFunction, Function0 lastFunction, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.extraFunction = extraFunction;
        this.lastFunction = lastFunction;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Unboxed for both kinds even though only kind 0 uses it, so obj2 must be a non-null
        // Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // These casts succeed because only the kind-0 constructor sets kind 0, and it
                // stores a Function2 and a Function1 in these fields.
                Function2 extraFunction = (Function2) this.extraFunction;
                Function1 lastFunction = (Function1) this.lastFunction;
                return NotesTabContentKt.notesTabContentFactory(this.modifier, this.firstAction, extraFunction, this.secondAction, this.thirdAction,
                        this.fourthAction, this.fifthAction, this.sixthAction, lastFunction, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                Function0 extraAction = (Function0) this.extraFunction;
                Function0 lastAction = (Function0) this.lastFunction;
                // Sets the lowest bit of the stored changed mask before normalizing it; for
                // example, 16 becomes 17. The defaults mask goes through unchanged, after the
                // Composer.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuickActionsRowKt.QuickActionsRow(this.modifier, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction,
                        this.fifthAction, this.sixthAction, extraAction, lastAction, composer2, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
