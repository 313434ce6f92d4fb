/*
 * A no-argument callback that reads the current PhotoPickerUiState from a State each time it runs.
 * Kinds 0 and 1 pass that state's selected photos to a one-argument callback. Any other kind, such
 * as the 2 set by the two-argument constructor, flips a Boolean MutableState unless the album list
 * is empty.
 */
package io.mirozo.app.photopicker.picker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 读取当前 PhotoPickerUiState 的无参回调：kind 0/1 把已选照片交给回调，kind 2 在相册列表非空时切换展开状态。
 */
public final class PhotoSelectionAction implements Function0 {

    /**
     * A Function1 for kinds 0 and 1, a MutableState holding a Boolean otherwise; the wrong type
     * throws ClassCastException on invoke.
     */
    public final Object target;

    public final State uiStateSource;

    public final int kind;

    public PhotoSelectionAction(MutableState expanded, State uiStateSource) {
        this.kind = 2;
        this.uiStateSource = uiStateSource;
        this.target = expanded;
    }

    public PhotoSelectionAction(Function1 callback, State uiStateSource, int kind) {
        this.kind = kind;
        this.target = callback;
        this.uiStateSource = uiStateSource;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(((PhotoPickerUiState) this.uiStateSource.getValue()).selectedPhotos());
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(((PhotoPickerUiState) this.uiStateSource.getValue()).selectedPhotos());
                return Unit.INSTANCE;
            default:
                MutableState flag = (MutableState) this.target;
                // With no albums the flag is left unchanged, so false stays false.
                if (((PhotoPickerUiState) this.uiStateSource.getValue()).getAlbums().isEmpty()) {
                    return Unit.INSTANCE;
                }
                flag.setValue(!((Boolean) flag.getValue()));
                return Unit.INSTANCE;
        }
    }
}
