/*
 * A two-argument Compose callback that replays a photo grid call with arguments captured at
 * construction. On invoke it takes the Composer from the first argument and checks that the second
 * is an Integer. It then calls showPhotoGrid when kind is 0 or showPhotoGridList otherwise,
 * passing the stored photos, column count, selection map, click handler, grid state and
 * changedFlags.
 */
package io.mirozo.app.photopicker.picker;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 以保存的参数重新调用照片网格，kind 决定调用哪一个实现。
 */
public final class PhotoGridContent implements Function2 {

    public final int kind;

    public final List photos;

    public final int columnCount;

    public final Map selection;

    public final Function1 onPhotoClick;

    public final LazyGridState gridState;

    /**
     * Passed unchanged as the last argument to whichever grid function runs.
     */
    public final int changedFlags;

    public PhotoGridContent(List photos,
                     int columnCount,
                     Map selection,
                     Function1 onPhotoClick,
                     LazyGridState gridState,
                     int changedFlags, int kind) {
        this.kind = kind;
        this.photos = photos;
        this.columnCount = columnCount;
        this.selection = selection;
        this.onPhotoClick = onPhotoClick;
        this.gridState = gridState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The second argument is only cast to Integer, which throws ClassCastException for any
        // other type, and is then discarded; the stored changedFlags is passed instead.
        switch (this.kind) {
            case 0:
                Composer $composerA = (Composer) p0;
                ((Integer) p1).getClass();
                PhotoPickerScreenKt.showPhotoGrid(this.photos, this.columnCount, this.selection, this.onPhotoClick, this.gridState, $composerA, this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer $composerB = (Composer) p0;
                ((Integer) p1).getClass();
                PhotoPickerScreenKt.showPhotoGridList(this.photos, this.columnCount, this.selection, this.onPhotoClick, this.gridState, $composerB, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
