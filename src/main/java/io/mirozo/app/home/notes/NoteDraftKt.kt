/*
 * Immutable update helpers for NoteDraft: each builds a new draft through copy and touches only
 * current's content or the image bookkeeping. Meeting-segment and existing-image edits return this
 * same draft when the index or token is not found.
 */
package io.mirozo.app.home.notes

import android.net.Uri
import java.io.File
import java.util.UUID

internal fun NoteDraft.withUpdatedTitle(newTitle: String): NoteDraft {
    return copy(current = current.copy(title = newTitle))
}

/**
 * 更新当前笔记的文本内容
 */
internal fun NoteDraft.withUpdatedText(newText: String): NoteDraft {
    return copy(current = current.copy(content = current.content.copy(text = newText)))
}

/**
 * 更新当前笔记
 */
internal fun NoteDraft.withUpdatedCurrent(note: Note): NoteDraft {
    // Replaces current wholesale and leaves original and both image lists as they are.
    return copy(current = note)
}

/**
 * 更新会议段落文本
 */
internal fun NoteDraft.withUpdatedMeetingSegment(index: Int, newText: String): NoteDraft {
    val content = current.content
    // Any out-of-range index, including every index when there are no segments, returns the draft
    // unchanged; for example, index 3 with three segments is a no-op.
    if (index < 0 || index >= content.meetingSegments.size) {
        return this
    }
    val updatedSegments = content.meetingSegments.mapIndexed { i, segment ->
        if (i == index) segment.copy(text = newText) else segment
    }
    return copy(current = current.copy(content = content.copy(meetingSegments = updatedSegments)))
}

/**
 * 添加图片
 */
internal fun NoteDraft.addLocalImage(
    uri: Uri,
    file: File,
    isOriginal: Boolean = false,
): NoteDraft {
    // The id is "local_" plus a random UUID, and removeImage matches this id against addedImages.
    val draftImage = DraftImage(
        "local_${UUID.randomUUID()}",
        uri,
        file,
        isOriginal,
    )
    // Appends the new image, so addedImages keeps the order in which images were added.
    return copy(addedImages = addedImages + draftImage)
}

/**
 * 移除图片
 */
internal fun NoteDraft.removeLocalImage(id: String): NoteDraft {
    // Drops every added image with this id; an unknown id yields an equal draft.
    return copy(addedImages = addedImages.filter { it.id != id })
}

/**
 * 移除已有图片
 */
internal fun NoteDraft.removeExistingImage(token: String): NoteDraft {
    val content = current.content
    // Only the first occurrence is removed, so a duplicated token keeps its later copies.
    val index = content.imageTokens.indexOf(token)
    if (index == -1) {
        return this
    }
    val updatedTokens = content.imageTokens.filterIndexed { i, _ -> i != index }
    // imageUrls is trimmed at the same index only when it is non-empty, keeping it aligned with
    // imageTokens; for example, tokens [a,b,c] with urls [u1,u2,u3], removing b leaves [a,c] and
    // [u1,u3].
    val updatedResources = if (content.imageUrls.isNotEmpty()) {
        content.imageUrls.filterIndexed { i, _ -> i != index }
    } else {
        content.imageUrls
    }

    return copy(
        current = current.copy(
            content = content.copy(
                imageTokens = updatedTokens,
                imageUrls = updatedResources,
            ),
        ),
        removedImageTokens = removedImageTokens + token,
    )
}

internal fun NoteDraft.removeImage(imageId: String): NoteDraft {
    // Added images are checked first, and any id not found among them is treated as an existing
    // image token.
    return if (addedImages.any { it.id == imageId }) {
        removeLocalImage(imageId)
    } else {
        removeExistingImage(imageId)
    }
}

/**
 * 移除网页链接
 */
internal fun NoteDraft.removeWebLink(link: NoteWebLink): NoteDraft {
    val content = current.content
    // Removes every link equal to the given one.
    val updatedLinks = content.webLinks.filter { it != link }
    return copy(current = current.copy(content = content.copy(webLinks = updatedLinks)))
}

internal fun NoteDraft.addWebLink(link: NoteWebLink): NoteDraft {
    val content = current.content
    // No duplicate check is made, so adding the same link twice yields two entries.
    val updatedLinks = content.webLinks + link
    return copy(current = current.copy(content = content.copy(webLinks = updatedLinks)))
}

/**
 * 替换当前笔记
 */
internal fun NoteDraft.withCurrent(note: Note): NoteDraft {
    return copy(current = note)
}
