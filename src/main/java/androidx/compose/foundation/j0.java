/*
 * Binds an object, an int and a second object so that one of four static functions taking them
 * plus a single argument can run as a Function1. The general constructor takes an explicit
 * selector, while the three-argument one fixes selector 2 for the text-edit case. invoke casts
 * first and second to the types each target needs, so the stored pair must match the selector.
 * Targets cover placement inside a scroll node, list prefetching, applying an edit to a text
 * buffer and recompose-scope bookkeeping.
 */
package androidx.compose.foundation;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class j0 implements Function1 {
    /**
     * Int passed to every target; in cases 0, 1 and 3 it follows the first captured object, while
     * in case 2 it follows the list.
     */
    public final int c;
    // Picks the call that invoke forwards to.
    public final int b;
    public final Object d;
    public final Object e;

    public j0(Object first, int index, Object second, int selector) {
        this.b = selector;
        this.d = first;
        this.e = second;
        this.c = index;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        Object result;
        int selector = this.b;
        int index = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (selector) {
            case 0:
                result = ScrollNode.a((ScrollNode) first, index, (Placeable) second, (Placeable.PlacementScope) obj);
                break;
            case 1:
                result = LazyListState$prefetchScope$1.a((Function1) first, index, (LazyListMeasureResult) second, (LazyLayoutPrefetchState.PrefetchResultScope) obj);
                return result;
            case 2:
                return ImeEditCommand_androidKt.b((String) first, (List) second, index, (TextFieldBuffer) obj);
            // Selector 3 and any other unmatched value end here.
            default:
                return RecomposeScopeImpl.a((RecomposeScopeImpl) first, index, (MutableObjectIntMap) second, (Composition) obj);
        }
        return result;
    }

    /**
     * Shortcut for selector 2: the text goes in d and the list in e, so case 2 reads them back as
     * a String and a List.
     */
    public j0(String text, int index, List list) {
        this.b = 2;
        this.d = text;
        this.e = list;
        this.c = index;
    }
}
