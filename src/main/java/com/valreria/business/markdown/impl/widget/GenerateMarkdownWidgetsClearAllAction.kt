/*
 * Behaves exactly like GenerateMarkdownWidgetsClearAction: invoking it removes every child of the
 * group.
 */
package com.valreria.business.markdown.impl.widget

import android.view.ViewGroup

/** 生成控件 - 清除所有控件 */
internal class GenerateMarkdownWidgetsClearAllAction(private val group: ViewGroup) : () -> Unit {

    override fun invoke() {
        group.removeAllViews()
    }
}
