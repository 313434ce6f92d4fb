package io.mirozo.app.home.notes

import android.content.Context
import androidx.compose.ui.graphics.layer.GraphicsLayer
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor

/**
 * Memo 图片分享 Action.
 *
 * 职责仅限「memo → 分享图片」: 事件上报 [MemoDetailClickType.SHARE_IMAGE] → 截图 → 分享.
 *
 * @param note 目标 memo
 * @param graphicsLayer 截图所需的 layer
 * @param context Context
 */
private class ShareMemoImage(
    private val note: Note,
    private val graphicsLayer: GraphicsLayer,
    private val context: Context,
) {
    suspend fun shareMemoImage() {
        // The click is logged before capture, so it is counted even when capture fails.
        AppLogEventSink.onEvent(
            "axon_mobile_memo_detail_click",
            mapOf(
                "memo_id" to note.token,
                "click" to HomeBusinessMonitor.MemoDetailClickType.SHARE_IMAGE.value,
            ),
        )
        val bitmap = captureContent(graphicsLayer)
        // A null bitmap means capture failed. Sharing is then skipped with no feedback to the
        // user.
        if (bitmap != null) {
            shareImage(context, bitmap)
        }
    }
}
