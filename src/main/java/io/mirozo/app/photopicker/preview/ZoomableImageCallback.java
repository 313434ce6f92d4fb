/*
 * Routes its single argument by kind. Kind 0 casts the state to MutableFloatState and passes it,
 * with the Float argument, to updateBackgroundAlpha. Any other kind passes the state and the
 * IntSize argument to ZoomableImageKt$ZoomableImage$3.storeSize. invoke returns whatever the
 * chosen call returns.
 */
package io.mirozo.app.photopicker.preview;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class ZoomableImageCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public ZoomableImageCallback(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PhotoPreviewScreenKt$PhotoPreviewScreen$1$1.updateBackgroundAlpha((MutableFloatState) this.state, (Float) obj);
            default:
                return ZoomableImageKt$ZoomableImage$3.storeSize(this.state, (IntSize) obj);
        }
    }
}
