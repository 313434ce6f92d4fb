/*
 * Adds cached image files to the activity's note draft, pairing each file with the source URI at
 * the same index. When no file was cached, it logs an error and shows a failure toast.
 */
package io.mirozo.app.home.notes

import android.net.Uri
import android.support.v4.media.showToastRes
import io.mirozo.app.home.R
import logging.Logger2
import java.io.File

internal fun NoteCreateActivity.updateDraftWithCachedImages(
    localFiles: List<File>,
    content: PreviewContent,
    images: List<Uri>
) {
    if (localFiles.isNotEmpty()) {
        Logger2.info("NoteCreateActivity", "Successfully cached ${localFiles.size} images, isOriginal: ${content.isOriginal}", null)
        var draft = noteDraft
        // Files are paired by index, so with 3 files and 2 URIs the third file is skipped. A null
        // draft stays null.
        localFiles.forEachIndexed { index, file ->
            if (index < images.size) {
                draft = draft?.addLocalImage(images[index], file, content.isOriginal)
            }
        }
        noteDraft = draft
    } else {
        Logger2.error("NoteCreateActivity", "Failed to cache images", null)
        showToastRes(this, R.string.Axon_Mobile_Memos_UploadImageFail_Toast)
    }
}
