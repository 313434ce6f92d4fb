/*
 * Supplies BaseWidgetProvider with its tag, the "/long_voice/record_transcribe" deep-link path and
 * the widget_record_transcribe layout, and adds no behaviour of its own.
 */
package io.mirozo.app.home.widget

import androidx.annotation.LayoutRes
import app.widget.BaseWidgetProvider
import io.mirozo.app.home.R

class RecordTranscribeWidget : BaseWidgetProvider() {
    override val tag: String = TAG
    override val deepLinkPath: String = "/long_voice/record_transcribe"

    @LayoutRes
    override val layoutRes = R.layout.widget_record_transcribe

    companion object {
        private const val TAG = "RecordTranscribeWidget"
    }
}
