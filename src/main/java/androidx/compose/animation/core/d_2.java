/*
 * Packs thirty one-argument callbacks into a single Function1 class. The constructor fixes a kind,
 * and invoke() casts its argument to the type that kind expects and returns the result of the
 * matching static call. The instance holds no other state, so one object per kind can be reused
 * across calls. Kinds 9 to 24 alternate between AnimationVector arguments and value types such as
 * Dp, Offset and Rect. Kinds 25 to 28 and the default branch take drag-and-drop, draw-scope,
 * placement, Integer and List arguments.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class d_2 implements Function1 {
    // Selects which function invoke() applies.
    public final int b;

    /**
     * Kind should be 0 to 28 to pick a named case; any other value, including a negative one,
     * selects the default List branch.
     */
    public d_2(int kind) {
        this.b = kind;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        // A kind whose case expects a different argument type throws ClassCastException here; a
        // null argument passes the cast and reaches the called method as null.
        switch (this.b) {
            case 0:
                return AnimationKt.b((AnimationVector) obj);
            case 1:
                return AnimationKt.a((AnimationVector) obj);
            case 2:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 3:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 4:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 5:
                return TransitionKt.d((SeekableTransitionState) obj);
            case 6:
                return TransitionKt.c((callbacks.ActionCallback) obj);
            case 7:
                // Cases 7 and 8 need exactly a Float or an Integer, since a cast between boxed
                // types does no numeric conversion.
                return VectorConvertersKt.e((Float) obj);
            case 8:
                return VectorConvertersKt.l((Integer) obj);
            case 9:
                return VectorConvertersKt.f((AnimationVector1D) obj);
            case 10:
                return VectorConvertersKt.b((Dp) obj);
            case 11:
                return VectorConvertersKt.d((AnimationVector1D) obj);
            case 12:
                return VectorConvertersKt.g((DpOffset) obj);
            case 13:
                return VectorConvertersKt.i((AnimationVector2D) obj);
            case 14:
                return VectorConvertersKt.c((Size) obj);
            case 15:
                return VectorConvertersKt.o((AnimationVector2D) obj);
            case 16:
                return VectorConvertersKt.p((Offset) obj);
            case 17:
                return VectorConvertersKt.n((AnimationVector2D) obj);
            case 18:
                return VectorConvertersKt.k((IntOffset) obj);
            case 19:
                return VectorConvertersKt.m((AnimationVector2D) obj);
            case 20:
                return VectorConvertersKt.a((IntSize) obj);
            case 21:
                return VectorConvertersKt.h((AnimationVector2D) obj);
            case 22:
                // Rect is the only value type here that is paired with a four-dimensional vector,
                // in case 23.
                return VectorConvertersKt.r((Rect) obj);
            case 23:
                return VectorConvertersKt.q((AnimationVector4D) obj);
            case 24:
                return VectorConvertersKt.j((AnimationVector1D) obj);
            case 25:
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent) obj);
            case 26:
                return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) obj);
            case 27:
                return LazyListMeasureKt.a((Placeable.PlacementScope) obj);
            case 28:
                return LazyListScope.q((Integer) obj);
            default:
                // Reached for kind 29 and for every other value outside 0 to 28.
                return LazyListState.a((List) obj);
        }
    }
}
