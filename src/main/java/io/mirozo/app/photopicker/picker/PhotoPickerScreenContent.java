/*
 * A two-argument Compose callback that replays showPhotoPickerScreen with the UI state, the
 * original-option flag and eight callbacks captured at construction. invoke casts the first
 * argument to Composer and the second to Integer. It only checks that Integer and then discards
 * it, passing the stored changedFlags instead.
 */
package io.mirozo.app.photopicker.picker;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 以保存的参数重新调用 PhotoPickerScreen。
 */
public final class PhotoPickerScreenContent implements Function2 {

    public final PhotoPickerUiState uiState;

    public final boolean allowOriginalOption;

    public final Function0 onCancel;

    public final Function0 onConfirm;

    /**
     * onSelectionChanged and onPhotoSelected are the only one-argument callbacks here; the rest
     * take none.
     */
    public final Function1 onSelectionChanged;

    public final Function0 onOpenAlbums;

    public final Function1 onPhotoSelected;

    public final Function0 onRetry;

    public final Function0 onRefresh;

    public final Function0 onOriginalToggle;

    /**
     * Forwarded as the final argument after the Composer; invoke never changes it.
     */
    public final int changedFlags;

    public PhotoPickerScreenContent(PhotoPickerUiState uiState,
                             boolean allowOriginalOption,
                             Function0 onCancel,
                             Function0 onConfirm,
                             Function1 onSelectionChanged,
                             Function0 onOpenAlbums,
                             Function1 onPhotoSelected,
                             Function0 onRetry,
                             Function0 onRefresh,
                             Function0 onOriginalToggle,
                             int changedFlags) {
        this.uiState = uiState;
        this.allowOriginalOption = allowOriginalOption;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onSelectionChanged = onSelectionChanged;
        this.onOpenAlbums = onOpenAlbums;
        this.onPhotoSelected = onPhotoSelected;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onOriginalToggle = onOriginalToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The order must match showPhotoPickerScreen's parameters exactly, since several callbacks
        // share the Function0 type and a swap would still compile.
        PhotoPickerScreenKt.showPhotoPickerScreen(this.uiState, this.allowOriginalOption, this.onCancel, this.onConfirm, this.onSelectionChanged, this.onOpenAlbums, this.onPhotoSelected, this.onRetry, this.onRefresh, this.onOriginalToggle, $composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
