package io.mirozo.app.photopicker.picker;

import androidx.compose.runtime.Composer;

import callbacks.Action2;
import callbacks.ActionCallback;
import callbacks.ValueCallback2;

import kotlin.Unit;

/**
 * 以保存的参数重新调用 PhotoPickerScreen。
 */
public final class PhotoPickerScreenContent implements Action2 {

    public final PhotoPickerUiState uiState;

    public final boolean allowOriginalOption;

    public final ActionCallback onCancel;

    public final ActionCallback onConfirm;

    public final ValueCallback2 onSelectionChanged;

    public final ActionCallback onOpenAlbums;

    public final ValueCallback2 onPhotoSelected;

    public final ActionCallback onRetry;

    public final ActionCallback onRefresh;

    public final ActionCallback onOriginalToggle;

    public final int changedFlags;

    /**
     * Holds every argument of showPhotoPickerScreen so the screen can be re-run with the same
     * inputs.
     */
    public PhotoPickerScreenContent(PhotoPickerUiState uiState,
                             boolean allowOriginalOption,
                             ActionCallback onCancel,
                             ActionCallback onConfirm,
                             ValueCallback2 onSelectionChanged,
                             ActionCallback onOpenAlbums,
                             ValueCallback2 onPhotoSelected,
                             ActionCallback onRetry,
                             ActionCallback onRefresh,
                             ActionCallback onOriginalToggle,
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
        // p1 must be a non-null Integer or the cast or getClass() throws. Its value is ignored.
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The stored changedFlags are passed, not the incoming value, so recomposition sees the
        // flags captured at construction.
        PhotoPickerScreenKt.showPhotoPickerScreen(this.uiState, this.allowOriginalOption, this.onCancel, this.onConfirm, this.onSelectionChanged, this.onOpenAlbums, this.onPhotoSelected, this.onRetry, this.onRefresh, this.onOriginalToggle, $composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
