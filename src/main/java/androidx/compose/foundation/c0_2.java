/*
 * Turns one of nine static callbacks from this package into a Function1 chosen by a selector. The
 * class keeps no state besides the selector, so each instance is fixed to one target, and the
 * single argument is cast to whatever that target takes: a placement scope, a Long, a view, a
 * Context, a draw scope, a composition-local accessor scope, a semantics receiver or an Integer.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class c0_2 implements Function1 {
    // Picks the call that invoke forwards to.
    public final int b;

    public c0_2(int selector) {
        this.b = selector;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return ImageKt$Image$1$1.a((Placeable.PlacementScope) obj);
            case 1:
                return MagnifierNode$onAttach$1.e((Long) obj);
            case 2:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 3:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 4:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 5:
                return BorderKt.b((ContentDrawScope) obj);
            case 6:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 7:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
            // Selector 8 and any value above 8 or below 0 reach ScrollState.d, with the argument
            // treated as an Integer.
            default:
                return ScrollState.d((Integer) obj);
        }
    }
}
