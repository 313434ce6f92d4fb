package io.mirozo.app.common_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.ui.FormComponentsKt;

import kotlin.e;

/**
 * Target and range are shared fields whose real type depends on variant. The caller has to pass
 * values that match the chosen variant.
 */
public final class FormContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedAux;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Object target;
    public final e range;
    public final int variant;

    public FormContent(final Object target, final boolean flagOne, final boolean flagTwo, final boolean flagThree, final e range, final int changed, final int changedAux, final int variant) {
        super();
        this.variant = variant;
        this.target = target;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.range = range;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		switch (variant) {
            // Variant 0 requires target to be a Modifier and range to be castable to kotlin.jvm.functions.Function1.
            // Anything else throws ClassCastException.
            case 0: return MiroZoSwitchKt.recomposeMiroZoSwitch((Modifier)this.target, this.flagOne, this.flagTwo, this.flagThree, (kotlin.jvm.functions.Function1)this.range, this.changed, this.changedAux, (Composer)o, (int)o2);
            // Every other variant requires target to be a String and range to be castable to
            // kotlin.jvm.functions.Function0.
            default: return FormComponentsKt.optionChip((String)this.target, this.flagOne, this.flagTwo, this.flagThree, (kotlin.jvm.functions.Function0)this.range, this.changed, this.changedAux, (Composer)o, (int)o2);
        }
	}
}
