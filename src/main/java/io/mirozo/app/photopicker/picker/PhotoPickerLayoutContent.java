/*
 * A two-argument Compose callback that replays showPhotoPickerBottomBar with the count, the
 * enabled and selected flags, three callbacks, the modifier and both flag ints captured at
 * construction. invoke takes the Composer from its first argument and casts its second to Integer
 * only as a check, then discards it.
 */
package io.mirozo.app.photopicker.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 以保存的参数重新调用 PhotoPickerScreenKt 中的底部栏。
 */
public final class PhotoPickerLayoutContent implements Function2 {

    public final int count;

    public final boolean enabled;

    public final boolean selected;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onDismiss;

    public final Modifier modifier;

    /**
     * flags and defaultFlags are passed unchanged as the last two arguments, in this order, after
     * the Composer.
     */
    public final int flags;

    public final int defaultFlags;

    public PhotoPickerLayoutContent(int count,
                             boolean enabled,
                             boolean selected,
                             Function0 onClick,
                             Function0 onLongClick,
                             Function0 onDismiss,
                             Modifier modifier,
                             int flags,
                             int defaultFlags) {
        this.count = count;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The arguments are positional and the three callbacks share the Function0 type, so a
        // swapped order would still compile.
        PhotoPickerScreenKt.showPhotoPickerBottomBar(this.count, this.enabled, this.selected, this.onClick, this.onLongClick, this.onDismiss, this.modifier, $composer, this.flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
