/*
 * Replays stored arguments into either the schedule editor's interval unit dropdown or a selection
 * share bar, depending on which constructor built the object. The payload and callback fields
 * change meaning with the target: a unit and a change callback for the dropdown, two zero-argument
 * actions for the share bar.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.assistant.data.IntervalUnit;
import io.mirozo.app.home.ui.share.SelectionShareBarKt;

import kotlin.Unit;

public final class ScheduleIntervalLambda implements Function2 {
    public final int amount;
    /**
     * Declared as the common function type so that one field can hold either a Function1 or a
     * Function0; invoke casts it back by index.
     */
    public final kotlin.Function callback;
    public final int changed;
    public final Modifier modifier;
    public final int flags;
    public final Object payload;
    public final int index;

    /**
     * Index 0 is the interval unit dropdown: payload is the unit and callback the Function1.
     */
    public ScheduleIntervalLambda(Modifier modifier, IntervalUnit unit, int amount, Function1 onChange, int changed, int flags) {
        this.index = 0;
        this.modifier = modifier;
        this.payload = unit;
        this.amount = amount;
        this.callback = onChange;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Sets index 1. The payload takes firstAction and the callback takes secondAction, and invoke
     * passes them on in that order.
     */
    public ScheduleIntervalLambda(int amount, int changed, int flags, Modifier modifier, Function0 firstAction, Function0 secondAction) {
        this.index = 1;
        this.modifier = modifier;
        this.amount = amount;
        this.payload = firstAction;
        this.callback = secondAction;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.index) {
            case 0:
                IntervalUnit intervalUnit = (IntervalUnit) this.payload;
                Function1 onChange = (Function1) this.callback;
                Composer unitComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // The incoming int is dropped here and Unit is returned.
                ScheduleEditorSheetKt.intervalUnitDropdown(this.modifier, intervalUnit, this.amount, onChange, unitComposer, this.changed, this.flags);
                return Unit.INSTANCE;
            default:
                Function0 firstAction = (Function0) this.payload;
                Function0 secondAction = (Function0) this.callback;
                Composer shareComposer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // Here amount and changed come first, followed by the two actions and the
                // Modifier. Both the stored flags and the incoming int are passed, and the
                // callee's result is returned.
                return SelectionShareBarKt.invoke(this.amount, this.changed, firstAction, secondAction, this.modifier, shareComposer, this.flags, intValue);
        }
    }
}
