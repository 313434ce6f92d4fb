/*
 * Runs widget-building work on the main thread and decides how a container is rebuilt from
 * Markdown nodes. Work is run directly when already on the main thread, and otherwise posted
 * through the shared MainScope. generateMarkdownWidget clears the container when there is no
 * previous node, and otherwise needs at least one existing child.
 */
package com.valreria.business.markdown.impl.widget

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import com.valreria.business.markdown.api.depend.MarkdownDependProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import markdown.Node
import sorting.IndexedComparator

object MarkdownMultiWidgetHelper {

    private const val TAG = "MarkdownMultiWidgetHelper"

    val scope = MainScope()

    /** 在主线程执行生成控件的 Runnable */
    internal fun generateWidgetFromNode(uiRunnable: Runnable) {
        // 分发到主线程执行
        if (Looper.myLooper() !== Looper.getMainLooper()) {
            // Posting means the runnable runs later, after this method has returned.
            scope.launch(Dispatchers.Main) {
                uiRunnable.run()
            }
        } else {
            uiRunnable.run()
        }
    }

    /** 生成或更新控件 */
    fun generateMarkdownWidget(
        context: Context?,
        node: Node?,
        container: ViewGroup,
        lastNodeList: Node?,
        nodeList: List<Node>?
    ) {
        if (lastNodeList == null) {
            // 空控件
            container.removeAllViews()
            // A non-empty list throws here outside any runCatching, so the caller gets the
            // exception, the container stays cleared and the log below is skipped.
            nodeList?.sortedWith(IndexedComparator(12))?.reversed()?.forEach {
                // 任一节点都会在此抛出异常
                throw ClassCastException()
            }
            MarkdownDependProvider.getLogger()?.d(
                TAG,
                "lastNodeList == null , generateAllWidgets!!"
            )
            return
        }
        // 判断 container 是否至少有 1 个子 View
        if (container.childCount < 1) {
            // With a previous node but no child views, nothing is changed.
            return
        }

        // Here the same exception is caught and logged at info level instead of reaching the
        // caller.
        runCatching {
            nodeList?.sortedWith(IndexedComparator(13))?.reversed()?.forEach {
                // 任一节点都会在此抛出异常
                throw ClassCastException()
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                scope.launch {}
            } else {
                null
            }
        }.onFailure {
            MarkdownDependProvider.getLogger()?.i(TAG, it.toString())
        }
    }

    enum class CutStrategy {
        DoubleCut,
        LeftCut,
        RightCut
    }
}
