/*
 * Supplies BaseWidgetProvider with its tag, the "/long_voice/meeting_note" deep-link path and the
 * widget_meeting_note layout, and adds no behaviour of its own.
 */
package io.mirozo.app.home.widget

import androidx.annotation.LayoutRes
import app.widget.BaseWidgetProvider
import io.mirozo.app.home.R

class MeetingNoteWidget : BaseWidgetProvider() {
    override val tag: String = TAG
    override val deepLinkPath: String = "/long_voice/meeting_note"

    @LayoutRes
    override val layoutRes = R.layout.widget_meeting_note

    companion object {
        private const val TAG = "MeetingNoteWidget"
    }
}
