/*
 * Adapts a per-asset span function to untyped (scope, index) calls: scope is cast to
 * LazyGridItemSpanScope, index to Number then Int, and span runs on items[index].
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PhotoSpanLookup(
    private val span: LazyGridItemSpanScope.(PhotoAsset) -> GridItemSpan,
    private val items: List<PhotoAsset>,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?): GridItemSpan =
        span.invoke(scope as LazyGridItemSpanScope, items[(index as Number).toInt()])
}
