/*
 * Converts the SDK's URL metadata callback into a nullable WebMetadata for a waiting coroutine,
 * mapping webDescription, icon and image onto the app's field names.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.UrlMetadata
import com.bytedance.axon.axon_android.UrlMetadataCallback
import io.mirozo.app.appdebugger.logError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class FetchWebMetadataCallback(
    private val continuation: Continuation<WebMetadata?>
) : UrlMetadataCallback {
    override fun onSuccess(metadata: UrlMetadata) {
        logError("fetchWebMetadata success: ", metadata.title.orEmpty(), "NotesRepository", null)
        continuation.resume(
            WebMetadata(
                url = metadata.url,
                title = metadata.title,
                description = metadata.webDescription,
                iconUrl = metadata.icon,
                previewImageUrl = metadata.image
            )
        )
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "fetchWebMetadata failed: $error", null)
        // Failure resumes with null rather than a Result, so the error text reaches only the log
        // and callers see the same null for every failure.
        continuation.resume(null)
    }
}
