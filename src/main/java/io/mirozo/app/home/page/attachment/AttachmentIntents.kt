package io.mirozo.app.home.page.attachment

import android.content.Intent

/** Intents of the attachment pickers of the chat input. */
object AttachmentIntents {
    /** The system document picker for any file type, several at once. */
    fun createFilePickerIntent(): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
}
