/*
 * Pairs an untouched original note with its edited current copy, plus newly added local images and
 * tokens of removed existing images; hasChanges compares these, and isEmpty checks whether
 * anything would remain.
 */
package io.mirozo.app.home.notes

import android.net.Uri

data class NoteDraft(
    val original: Note,
    val current: Note,
    val addedImages: List<DraftImage> = emptyList(),
    val removedImageTokens: Set<String> = emptySet(),
) {

    fun hasChanges(): Boolean {
        return current != original ||
            addedImages.isNotEmpty() ||
            removedImageTokens.isNotEmpty()
    }

    val addedImageUris: List<Uri>
        get() = addedImages.map { it.uri }

    val isEmpty: Boolean
        get() {
            val content = current.content
            val hasContent = content.text.isNotBlank()
            val hasImages = content.imageTokens.isNotEmpty() || addedImages.isNotEmpty()
            val hasLinks = content.webLinks.isNotEmpty()
            val hasMeetingText = content.meetingSegments.any { it.text.isNotBlank() }
            // Blank text and blank meeting segments count as empty, while any image, in either
            // list, or any link makes the draft non-empty.
            return !hasContent && !hasImages && !hasLinks && !hasMeetingText
        }
}
