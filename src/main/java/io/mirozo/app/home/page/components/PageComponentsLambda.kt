/*
 * Implements a one-argument function object whose behaviour is chosen by kind, using the three
 * captured values p0, p1 and p2, which are cast to different types in each branch. Kind 0 passes
 * the argument, as a nullable Template, to a template-click handler along with a view model, an
 * input controller and a state. Every other kind treats the argument as a LazyListScope and adds
 * one lazy item per template. A captured value of the wrong type fails with ClassCastException
 * only when invoke runs.
 */
package io.mirozo.app.home.page.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.conversation.data.IndexedFunction
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.task.templates.data.Template

/**
 * Shared lambda body selected by [kind]:
 *   0 -> handles a template click in the page creation input bar,
 *   otherwise -> fills a LazyRow with one item per template of a category row.
 */
class PageComponentsLambda(
    val kind: Int,
    val p0: Any,
    val p1: Any,
    val p2: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0arg: Any?): Any? {
        // Only 0 is matched, so any other kind (1, 7 or -1, for example) takes the row branch.
        return when (kind) {
            0 -> {
                // This branch returns whatever handleTemplateClick returns, passing through null
                // when the argument is null.
                `PageCreationInputBarKt$PageCreationInputBar$4$22`.handleTemplateClick(
                    p0 as PageViewModel,
                    p1 as InputTextController,
                    p2 as State<*>,
                    p0arg as Template?,
                )
            }
            else -> {
                // The same list goes to the key, content-type and content factories, so each item
                // index resolves against one list.
                val templates = p0 as List<Template>
                val template = p1 as Template
                val onTemplateClick = p2 as (Template) -> Unit
                val scope = p0arg as LazyListScope
                val key = IndexedFunction(21)
                val contentType = `CategoryTemplateRowKt$CategoryTemplateRow$lambda$11$lambda$10$lambda$9$$inlined$items$default$1`.INSTANCE
                // The item count is templates.size, so an empty list adds nothing to the scope.
                scope.items(
                    templates.size,
                    `CategoryTemplateRowKt$CategoryTemplateRow$lambda$11$lambda$10$lambda$9$$inlined$items$default$2`(key, templates),
                    `CategoryTemplateRowKt$CategoryTemplateRow$lambda$11$lambda$10$lambda$9$$inlined$items$default$3`(contentType, templates),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `CategoryTemplateRowKt$CategoryTemplateRow$lambda$11$lambda$10$lambda$9$$inlined$items$default$4`(
                            templates,
                            template,
                            onTemplateClick,
                        ),
                    ),
                )
                // Gives the row branch an explicit Unit result for the Any? return type.
                Unit
            }
        }
    }
}
