/*
 * Renders a markdown string in Compose by hosting a MarkdownTextView inside a FrameLayout through
 * AndroidView. The factory builds the views once per uiMode key. The update block then gets a
 * shared MarkdownService, turns the text into MarkdownContent and applies it through
 * setMarkdownSafely. It also re-applies colors, line limits, selection clearing and click
 * handling. When a trailing-icon callback is given, it measures the last rendered line after
 * layout and reports an anchor point.
 */
package io.mirozo.app.common_ui

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.apm.launch.evil.LaunchUtils
import com.valreria.business.markdown.impl.MarkdownServiceImpl
import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import app.markdown.MarkdownService
import app.markdown.MarkdownServiceHolder
import app.markdown.model.CustomMarkdownInfo
import app.markdown.model.MarkdownContent
import io.mirozo.app.universedesign.R

@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp = 400.dp,
    clearSelection: Int = 0,
    selectable: Boolean = true,
    maxLines: Int = 0,
    onClick: (() -> Unit)? = null,
    onTrailingIconPosition: ((TrailingIconPosition?) -> Unit)? = null
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Converted once per maxWidth value; for example 400.dp at a density of 2.75 gives 1100 px,
    // which is passed to the content builder as the width limit.
    val maxWidthPx = remember(maxWidth) {
        with(density) { maxWidth.toPx().toInt() }
    }

    // Listeners set in update read these holders when they fire, so a click runs the latest lambda
    // passed in, not the one captured when the listener was attached.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnTrailingIconPosition by rememberUpdatedState(onTrailingIconPosition)

    val textColor = colorResource(R.color.token_text_body).toArgb()
    val linkColor = colorResource(R.color.token_text_link_normal).toArgb()

    // 使用 key(uiMode) 包裹 AndroidView，确保深色模式切换时整个视图重新创建
    key(configuration.uiMode) {
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { ctx ->
                FrameLayout(ctx).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    val lineSpacingPx = with(density) { 4.dp.toPx() }

                    // selectable and the 4dp extra line spacing are applied only here, so a later
                    // change to selectable has no effect until the view is rebuilt by a uiMode
                    // change.
                    addView(MarkdownTextView(ctx).apply {
                        setTextIsSelectable(selectable)
                        setLineSpacing(lineSpacingPx, 1f)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        if (maxLines > 0) {
                            this.maxLines = maxLines
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    })
                }
            },
            update = { container ->
                val tv = (container.getChildAt(0) as? MarkdownTextView)

                val oldContent = tv?.text

                // Lazily create the markdown service on first use.
                var service = MarkdownServiceHolder.service
                if (service == null) {
                    // Once created, the service is kept in MarkdownServiceHolder and reused by
                    // later updates; if reflective construction throws, service stays null,
                    // content becomes null and null is passed to setMarkdownSafely.
                    synchronized("com.valreria.business.markdown.impl.MarkdownServiceImpl") {
                        try {
                            val created = MarkdownServiceImpl::class.java.newInstance() as MarkdownService
                            MarkdownServiceHolder.service = created
                            service = created
                        } catch (e: Throwable) {
                            service = null
                        }
                    }
                }
                val content = service?.let {
                    // The view's current text is handed in together with the new markdown source
                    // and the width limit in pixels.
                    LaunchUtils.createMarkdownContent(
                        it,
                        context,
                        maxWidthPx,
                        text,
                        CustomMarkdownInfo(0, -1),
                        oldContent
                    )
                }

                tv?.setMarkdownSafely(content)
                if (maxLines > 0) {
                    // Repeated here because factory settings do not run again on recomposition; a
                    // maxLines of 0 or less leaves whatever limit the view already has.
                    tv?.maxLines = maxLines
                    tv?.ellipsize = TextUtils.TruncateAt.END
                }
                tv?.requestLayout()
                container.requestLayout()

                // 显式设置颜色
                tv?.setTextColor(textColor)
                tv?.setLinkTextColor(linkColor)

                if (clearSelection > 0) {
                    // Runs on every update while clearSelection is positive, dropping focus and
                    // any selection range.
                    tv?.clearTextSelectionSafely()
                }

                // 设置点击监听器
                if (currentOnClick != null) {
                    // Both the container and the text view get the listener so a tap on either
                    // invokes the callback; clicking is turned off on both when no callback is
                    // given.
                    container.isClickable = true
                    container.isFocusable = true
                    container.setOnClickListener { currentOnClick?.invoke() }

                    tv?.isClickable = true
                    tv?.setOnClickListener { currentOnClick?.invoke() }
                } else {
                    container.isClickable = false
                    container.isFocusable = false
                    container.setOnClickListener(null)

                    tv?.isClickable = false
                    tv?.setOnClickListener(null)
                }

                // 计算并回调尾部图标位置
                if (currentOnTrailingIconPosition != null) {
                    // Blank text reports null at once without waiting for layout.
                    if (text.isBlank()) {
                        currentOnTrailingIconPosition?.invoke(null)
                    } else {
                        // Posted so the measurement runs after the layout requested above, when
                        // tv.layout reflects the new content; a null layout or zero lines reports
                        // null.
                        tv?.post {
                            val layout = tv.layout
                            if (layout != null && layout.lineCount > 0) {
                                val lastLine = layout.lineCount - 1
                                val lastLineRight = layout.getLineRight(lastLine)
                                val lastLineTop = layout.getLineTop(lastLine)
                                val lastLineBottom = layout.getLineBottom(lastLine)

                                // 计算坐标（考虑 padding、scroll 偏移）
                                val anchorX = (lastLineRight + tv.totalPaddingLeft + tv.scrollX).toInt()
                                // Coordinates are relative to the text view's top-left: with
                                // lastLineRight 120.7, totalPaddingLeft 16 and scrollX 0, anchorX
                                // is 136 after truncation; with line top 40, bottom 60 and
                                // totalPaddingTop 8, the range is 48 to 68.
                                val anchorYTop = lastLineTop + tv.totalPaddingTop + tv.scrollY
                                val anchorYBottom = lastLineBottom + tv.totalPaddingTop + tv.scrollY

                                val position = TrailingIconPosition(
                                    xPx = anchorX,
                                    lineTopPx = anchorYTop,
                                    lineBottomPx = anchorYBottom
                                )

                                currentOnTrailingIconPosition?.invoke(position)
                            } else {
                                currentOnTrailingIconPosition?.invoke(null)
                            }
                        }
                    }
                }
            })
    } // end of key(uiMode)
}

private fun MarkdownTextView.clearTextSelectionSafely() {
    // Focus is cleared first, then the selection is removed only when the text is a Spannable,
    // which setMarkdownSafely arranges.
    clearFocus()
    (text as? Spannable)?.let { Selection.removeSelection(it) }
}

fun MarkdownTextView.setMarkdownSafely(content: MarkdownContent?) {
    // Clear any non-empty selection before setting new markdown.
    (text as? Spannable)?.let { spannable ->
        if (Selection.getSelectionStart(spannable) != Selection.getSelectionEnd(spannable)) {
            // A collapsed cursor, or no selection where both ends are -1, is left alone; only a
            // real range is removed.
            Selection.removeSelection(spannable)
        }
    }

    setMarkdown(content)

    // Ensure the resulting text is held as a SpannableString.
    val newText = text
    // A null text is left as is; any other result that is not a SpannableString is rewrapped so
    // the casts to Spannable in this file succeed.
    if (newText != null && newText !is SpannableString) {
        setText(SpannableString(newText), TextView.BufferType.SPANNABLE)
    }
}
