/*
 * A three-argument Kotlin function used as a layout measure block. Given a MeasureScope, a
 * Measurable and Constraints, it forwards them with a stored Alignment, a long offset and two ints
 * to one of two AnchoredMenu measure methods.
 */
package io.mirozo.app.common_ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class MeasureBlock implements kotlin.jvm.functions.Function3 {
    public final int changedA;
    public final int changedB;
    public final Alignment alignment;
    public final long offset;
    public final int variant;

    public MeasureBlock(final Alignment alignment, final long offset, final int changedA, final int changedB, final int variant) {
        super();
        this.variant = variant;
        this.alignment = alignment;
        this.offset = offset;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
		// Variant 0 uses measureAnchoredMenu and every other value uses measureMenu. Each argument
		// is cast to its expected type, so a wrong type throws ClassCastException.
		switch (variant) {
            case 0: return AnchoredMenuKt$AnchoredMenu$1.measureAnchoredMenu(this.alignment, this.offset, this.changedA, this.changedB, (MeasureScope)o, (Measurable)o2, (Constraints)o3);
            default: return AnchoredMenuKt$AnchoredMenu$3.measureMenu(this.alignment, this.offset, this.changedA, this.changedB, (MeasureScope)o, (Measurable)o2, (Constraints)o3);
        }
	}
}
