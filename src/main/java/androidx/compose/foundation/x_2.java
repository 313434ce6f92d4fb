/*
 * Stores a boolean and three untyped values and, on invoke with a Modifier, a Composer and an
 * Integer, forwards them to one of three composable functions chosen by switchId. The first
 * constructor always builds the case 0 layout with typed parameters, while the second accepts any
 * switchId and any objects, so the caller must supply the types the matching case casts to. invoke
 * casts the three slots back and appends the Modifier, Composer and unboxed Integer after them.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class x_2 implements Function3 {

    public final Object first;

    public final Object second;

    public final Object third;

    /* Selects which body invoke runs. */
    public final int switchId;

    /**
     * Passed first for switchId 0 but second in the other two cases.
     */
    public final boolean enabled;

    /**
     * Always takes the case 0 branch. The slots hold a String, a Role and an Function0, in
     * the order the casts there expect.
     */
    public x_2(
            boolean enabled,
            String interactionSource,
            Role indication,
            Function0 role) {

        this.switchId = 0;
        this.enabled = enabled;
        this.first = interactionSource;
        this.second = indication;
        this.third = role;
    }

    public x_2(
            int switchId,
            Object first,
            Object second,
            Object third,
            boolean enabled) {

        // No check ties switchId to the slot types; a wrong type surfaces as ClassCastException
        // only when invoke runs.
        this.switchId = switchId;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Any switchId other than 0 or 1, including negatives, takes the default branch.
        switch(this.switchId) {
            case 0:
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                // A null arg3 throws NullPointerException on unboxing.
                int changed = ((Integer) arg3).intValue();
                String interactionSource = (String) this.first;
                Role role = (Role) this.second;
                Function0 onClick = (Function0) this.third;
                return ClickableKt.b(this.enabled, interactionSource, role, onClick, modifier, composer, changed);

            case 1:
                modifier = (Modifier) arg1;
                composer = (Composer) arg2;
                changed = ((Integer) arg3).intValue();
                // For switchId 1, first must be a ToggleableState, second a Role and third a
                // Function0.
                ToggleableState content = (ToggleableState) this.first;
                Role onValueChanged = (Role) this.second;
                Function0 toggleableState = (Function0) this.third;
                return ToggleableKt.a(content, this.enabled, onValueChanged, toggleableState, modifier, composer, changed);

            default:
                boolean isEnabled = this.enabled;
                modifier = (Modifier) arg1;
                composer = (Composer) arg2;
                changed = ((Integer) arg3).intValue();
                // For the default branch, first must be a TextFieldScrollerPosition, second an
                // OverscrollEffect and third a MutableInteractionSource.
                TextFieldScrollerPosition scrollerPosition = (TextFieldScrollerPosition) this.first;
                OverscrollEffect indication = (OverscrollEffect) this.second;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.third;
                return TextFieldScrollKt.b(scrollerPosition, isEnabled, indication, mutableInteractionSource, modifier, composer, changed);
        }
    }
}
