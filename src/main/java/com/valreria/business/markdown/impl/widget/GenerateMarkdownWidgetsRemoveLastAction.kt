/*
 * Removes one child of the group, chosen by the node list's size at call time.
 */
package com.valreria.business.markdown.impl.widget

import android.view.ViewGroup
import markdown.Node

internal class GenerateMarkdownWidgetsRemoveLastAction(
    private val group: ViewGroup,
    private val lastNodeList: ArrayList<Node>,
) : () -> Unit {

    override fun invoke() {
        // A size of 3 removes child 2; an empty list is clamped to index 0.
        group.removeViewAt((lastNodeList.size - 1).coerceAtLeast(0))
    }
}
