/*
 * A one-argument Kotlin function that takes a Placeable.PlacementScope and passes it, with a
 * stored Alignment, offset, Placeable and two int offsets, to one of two AnchoredMenu placement
 * methods.
 */
package io.mirozo.app.common_ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

public final class PlacementBlock implements kotlin.jvm.functions.Function1 {
    public final int offsetX;
    public final int offsetY;
    public final Alignment alignment;
    public final long offset;
    public final Placeable placeable;
    public final int variant;

    public PlacementBlock(final Alignment alignment, final long offset, final Placeable placeable, final int offsetX, final int offsetY, final int variant) {
        super();
        this.variant = variant;
        this.alignment = alignment;
        this.offset = offset;
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(final Object o) {
		// Variant 0 goes to placeAnchoredMenu and any other value to placeMenu. This mirrors
		// MeasureBlock, whose variant 0 and default branches use the same two AnchoredMenu
		// classes.
		switch (variant) {
            case 0: return AnchoredMenuKt$AnchoredMenu$1.placeAnchoredMenu(this.alignment, this.offset, this.placeable, this.offsetX, this.offsetY, (Placeable.PlacementScope)o);
            default: return AnchoredMenuKt$AnchoredMenu$3.placeMenu(this.alignment, this.offset, this.placeable, this.offsetX, this.offsetY, (Placeable.PlacementScope)o);
        }
	}
}
