/*
 * Stores the arguments of one of two bottom-sheet composables and replays them when invoked with a
 * Composer. The two constructors take the same values but put isExpanded in a different place, and
 * that choice alone fixes kind. Kind 0 leads to AttachmentBottomSheetDialog and kind 1 to
 * AttachmentBottomSheet_f8_ukHw. Both branches pass the arguments in their stored order, set the
 * low bit of the changed mask, run it through updateChangedFlags and forward the default mask
 * unchanged.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentBottomSheetDialogContent implements Function2 {
    // Selects the branch taken in invoke(); set by the chosen constructor.
    public final int kind;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onSelect;
    public final boolean isExpanded;
    public final Function1 onItemClick;
    public final List items;
    /**
     * Passed on as a raw float to both composables, with no check or conversion here.
     */
    public final float maxHeight;
    public final Function1 onChange;
    public final Function1 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public AttachmentBottomSheetDialogContent(Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onSelect, boolean isExpanded, Function1 onItemClick, List items, float maxHeight, Function1 onChange, Function1 onAction, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.isExpanded = isExpanded;
        this.onItemClick = onItemClick;
        this.items = items;
        this.maxHeight = maxHeight;
        this.onChange = onChange;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Putting isExpanded first is what tells this overload apart from the kind-0 one, since the
     * two otherwise take the same types in the same order; moving it to fifth place would make the
     * signatures clash.
     */
    public AttachmentBottomSheetDialogContent(boolean isExpanded, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onSelect, Function1 onItemClick, List items, float maxHeight, Function1 onChange, Function1 onAction, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.isExpanded = isExpanded;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.items = items;
        this.maxHeight = maxHeight;
        this.onChange = onChange;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).getClass();
                // kind 0 sets the force bit and normalizes the flags before restarting
                // AttachmentBottomSheetDialog; changed is only null-checked.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AttachmentBottomSheetKt.AttachmentBottomSheetDialog(this.onDismiss, this.onConfirm, this.onCancel, this.onSelect, this.isExpanded, this.onItemClick, this.items, this.maxHeight, this.onChange, this.onAction, composer, flags, this.defaultFlags);
                break;
            }
            // Reached only for kind 1. Unlike kind 0, it unboxes the Integer with intValue(),
            // which still throws on null, and then discards the result.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                // Example: a stored mask of 6 becomes 7 before updateChangedFlags rewrites it for
                // the new run.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AttachmentBottomSheetKt.AttachmentBottomSheet_f8_ukHw(this.isExpanded, this.onDismiss, this.onConfirm, this.onCancel, this.onSelect, this.onItemClick, this.items, this.maxHeight, this.onChange, this.onAction, composer, i, this.defaultFlags);
                break;
            }
        }
        // Both branches end here with Unit, since Function2 needs an Object result.
        return Unit.INSTANCE;
    }
}
