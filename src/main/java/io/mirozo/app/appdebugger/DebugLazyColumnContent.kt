/*
 * Fills a LazyColumn with a fixed, ordered list of debug screen items, acting itself as the
 * LazyListScope builder function. Most items reuse shared composable lambdas held in one singleton
 * object. Only two are built per instance, because they capture the RustViewModel or the Long
 * state passed to the constructor.
 */
package io.mirozo.app.appdebugger

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import io.mirozo.app.rust.jvm.RustViewModel

// Items of the debug screen's LazyColumn
class DebugLazyColumnContent(
    private val rustViewModel: RustViewModel,
    private val mutableState: MutableState<Long>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            // Items appear on screen in call order, so moving a line here moves its row in the
            // list.
            val singletons = `ComposableSingletons$AppDebuggerActivityKt`
            item(content = singletons.`lambda$-1697475739`)
            item(content = singletons.`lambda$-1890252402`)
            item(content = singletons.`lambda$205583149`)
            item(content = singletons.`lambda$-1993548596`)
            item(content = singletons.`lambda$102286955`)
            item(content = singletons.`lambda$-2096844790`)
            item(content = singletons.`lambda$-1009239`)
            item(content = singletons.`lambda$2094826312`)
            item(content = singletons.`lambda$-104305433`)
            item(content = singletons.`lambda$1991530118`)
            item(content = singletons.`lambda$-802279540`)
            item(content = singletons.`lambda$1293556011`)
            item(content = singletons.`lambda$-905575734`)
            item(content = singletons.`lambda$1190259817`)
            item(content = singletons.`lambda$-1008871928`)
            item(content = singletons.`lambda$1086963623`)
            item(content = singletons.`lambda$-1112168122`)
            item(content = singletons.`lambda$983667429`)
            item(content = singletons.`lambda$-1215464316`)
            // The captured view model is wrapped with composableLambdaInstance, whose first
            // argument is a key and whose true flag marks the lambda as tracked, so Compose can
            // treat it as a composable item body.
            item(
                content = composableLambdaInstance(
                    880371235,
                    true,
                    `AppDebuggerActivityKt$DebugScreen$1$1$1$1$1`(rustViewModel),
                ),
            )
            item(content = singletons.`lambda$-255886899`)
            // Built the same way as the earlier per-instance item, but this item receives the
            // MutableState holding the Long value.
            item(
                content = composableLambdaInstance(
                    1839948652,
                    true,
                    `AppDebuggerActivityKt$DebugScreen$1$1$1$1$2`(mutableState),
                ),
            )
            item(content = singletons.`lambda$-359183093`)
        }
    }
}
