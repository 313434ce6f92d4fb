/*
 * Drives the floating selection toolbar for a MarkdownTextView whose selection range is held in a
 * separate MarkdownSelectionState. Copy and share read the current selection text, act on it and
 * then finish the mode. Select-all widens the state to the whole text, calls onSelectionChanged
 * and asks the mode to query its anchor rect again. onGetContentRect turns the selected character
 * range into a pixel box through the view's Layout. Destroying the mode clears the shared state.
 */
package io.mirozo.app.home.ui

import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import kotlin.math.roundToInt

internal class MarkdownSelectionActionModeCallback(
    private val context: android.content.Context,
    private val textView: MarkdownTextView,
    private val state: MarkdownSelectionState,
    private val onSelectionChanged: () -> Unit
) : android.view.ActionMode.Callback2() {
    /**
     * The order values 0, 1 and 2 fix the button order. SHOW_AS_ACTION_ALWAYS keeps all three
     * visible instead of in an overflow menu. Returning true lets the mode start.
     */
    override fun onCreateActionMode(mode: android.view.ActionMode, menu: android.view.Menu): Boolean {
        menu.add(
            0,
            MENU_COPY,
            0,
            context.getString(io.mirozo.app.home.R.string.Axon_MinoShare_Copy_Button)
        ).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(
            0,
            MENU_SHARE,
            1,
            context.getString(io.mirozo.app.home.R.string.Axon_ChatShare_Share_Button)
        ).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(
            0,
            MENU_SELECT_ALL,
            2,
            context.getString(io.mirozo.app.home.R.string.Axon_Home_SelectAll_Button)
        ).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Returns false because the menu never changes after onCreateActionMode builds it.
     */
    override fun onPrepareActionMode(mode: android.view.ActionMode, menu: android.view.Menu): Boolean = false

    /**
     * Copy and share finish the mode, which then clears the state through onDestroyActionMode.
     * Select-all keeps the toolbar open. Unknown ids return false, so the click is not consumed.
     */
    override fun onActionItemClicked(mode: android.view.ActionMode, item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            MENU_COPY -> {
                copySelection()
                mode.finish()
            }
            MENU_SHARE -> {
                shareSelection()
                mode.finish()
            }
            MENU_SELECT_ALL -> {
                selectAll(mode)
            }
            else -> return false
        }
        return true
    }

    override fun onDestroyActionMode(mode: android.view.ActionMode) {
        state.clear()
    }

    override fun onGetContentRect(mode: android.view.ActionMode, view: android.view.View, outRect: android.graphics.Rect) {
        selectionContentRect(outRect)
    }

    private fun copySelection() {
        // Does nothing when there is no selection text. Otherwise it puts a plain-text clip
        // labelled "selection" on the clipboard and shows a toast.
        val selectedText = currentSelectionText(textView, state) ?: return
        val clipboardManager = context.getSystemService(
            android.content.Context.CLIPBOARD_SERVICE
        ) as android.content.ClipboardManager
        clipboardManager.setPrimaryClip(
            android.content.ClipData.newPlainText("selection", selectedText)
        )
        android.support.v4.media.showToast(
            context,
            context.getString(io.mirozo.app.home.R.string.Axon_Mobile_Copied_Toast)
        )
    }

    private fun selectAll(mode: android.view.ActionMode) {
        // Null or empty text is ignored. A 42-character text sets the state to the range 0 to 42.
        val text = textView.text ?: return
        if (text.isEmpty()) {
            return
        }
        state.set(0, text.length)
        onSelectionChanged()
        // Makes the framework call onGetContentRect again, so the toolbar moves to the new range.
        mode.invalidateContentRect()
    }

    private fun selectionContentRect(outRect: android.graphics.Rect) {
        val layout = textView.layout
        val viewWidth = textView.width
        val viewHeight = textView.height
        // Offsets are clamped to the range 0 to textLength. Without a layout the length is 0, so
        // both offsets become 0 and the fallback rectangle is used.
        val textLength = layout?.text?.length ?: 0
        val start = state.startOffset.coerceIn(0, textLength)
        val end = state.endOffset.coerceIn(0, textLength)
        // The fallback covers the whole view and is at least 1x1, even when the view is
        // unmeasured.
        if (layout == null || start >= end || viewWidth <= 0 || viewHeight <= 0) {
            outRect.set(
                0,
                0,
                viewWidth.coerceAtLeast(1),
                viewHeight.coerceAtLeast(1)
            )
            return
        }

        val paddingLeft = textView.totalPaddingLeft
        val paddingTop = textView.totalPaddingTop
        val startLine = layout.getLineForOffset(start)
        val endLine = layout.getLineForOffset(selectionVisualEndOffset(start, end, textLength))

        var minHorizontal = Float.MAX_VALUE
        var maxHorizontal = Float.MIN_VALUE
        // The first line starts at the x of start, and middle lines use their full left and right
        // extents. The last line ends at selectionEndHorizontal. Taking the min and max of each
        // pair handles start x lying right of end x. For example, a single line running from 40 to
        // 120 gives the span 40 to 120.
        for (line in startLine..endLine) {
            val lineStart = if (line == startLine) {
                layout.getPrimaryHorizontal(start)
            } else {
                layout.getLineLeft(line)
            }
            val lineEnd = if (line == endLine) {
                selectionEndHorizontal(layout, end, endLine)
            } else {
                layout.getLineRight(line)
            }
            minHorizontal = minOf(minHorizontal, minOf(lineStart, lineEnd))
            maxHorizontal = maxOf(maxHorizontal, maxOf(lineStart, lineEnd))
        }

        // Layout coordinates are relative to the text area, so total padding converts them to view
        // coordinates.
        val top = paddingTop + layout.getLineTop(startLine)
        val bottom = paddingTop + layout.getLineBottom(endLine)
        // Because left is at most viewWidth - 1, the range for right is never inverted. For
        // example, with viewWidth 300 a left of 350 becomes 299 and right becomes 300.
        val left = (paddingLeft + minHorizontal).roundToInt().coerceIn(0, viewWidth - 1)
        val right = (paddingLeft + maxHorizontal).roundToInt().coerceIn(left + 1, viewWidth)
        val safeTop = top.coerceIn(0, viewHeight - 1)
        val safeBottom = bottom.coerceIn(safeTop + 1, viewHeight)
        outRect.set(left, safeTop, right, safeBottom)
    }

    private fun shareSelection() {
        // An ACTION_SEND chooser with no title is used. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // run when context is not an Activity.
        val selectedText = currentSelectionText(textView, state) ?: return
        val sendIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_TEXT, selectedText)
        }
        context.startActivity(
            android.content.Intent.createChooser(sendIntent, null).apply {
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    private companion object {
        const val MENU_COPY: Int = 1
        const val MENU_SHARE: Int = 2
        const val MENU_SELECT_ALL: Int = 3
    }
}
