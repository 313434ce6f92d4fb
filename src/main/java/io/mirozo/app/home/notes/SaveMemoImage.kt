/*
 * Records a save-image click for the memo, renders the graphics layer to a bitmap, stores it in
 * the gallery and tells the user the outcome by toast. The steps run in that order inside one
 * suspend call.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.compose.ui.graphics.layer.GraphicsLayer
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor

/**
 * Memo 保存图片 Action.
 *
 * 职责仅限「memo → 保存到相册」: 事件上报 [MemoDetailClickType.SHARE_SAVE_IMAGE]
 * → 截图 → 保存到相册 → 用户反馈 toast.
 */
internal class SaveMemoImage(
    private val note: Note,
    private val graphicsLayer: GraphicsLayer,
    private val context: Context,
) {
    suspend fun saveMemoImage() {
        AppLogEventSink.onEvent(
            "axon_mobile_memo_detail_click",
            mapOf(
                "memo_id" to note.token,
                "click" to HomeBusinessMonitor.MemoDetailClickType.SHARE_SAVE_IMAGE.value,
            ),
        )
        val bitmap = captureContent(graphicsLayer)
        // A null capture counts as a failed save, so the generic error toast is shown.
        val saved = if (bitmap != null) saveImageToGallery(context, bitmap) else false
        if (saved) {
            showToastRes(context, R.string.Axon_Mobile_Memos_ImageSaved_Toast)
        } else {
            showToastRes(context, R.string.Axon_Common_SomethingWrong_Toast)
        }
    }
}
