/*
 * Maps a FlashNote into the parcelable Note model and builds short one-line previews of note text.
 * toNote joins each listed URL, and the AI URL info, with its entry in urlMetadata to fill in
 * preview fields.
 */
package io.mirozo.app.home.notes

import com.bytedance.axon.axon_android.FlashNote

/**
 * Convert [FlashNote] to [Note] (UI/parceable model).
 */
fun FlashNote.toNote(): Note? {
    // When there is no content, no Note is built, so callers must handle null.
    val content = this.content ?: return null
    val urls = content.urls
    val webLinks = urls.mapNotNull { originalUrl ->
        val meta = content.urlMetadata[originalUrl]
        // A non-blank metadata url replaces the listed one. A link with no metadata entry keeps
        // its listed URL and gets null icon, image, title and description.
        val effectiveUrl = meta?.url?.takeIf { it.isNotBlank() } ?: originalUrl
        // mapNotNull drops links whose chosen URL is still blank.
        if (effectiveUrl.isBlank()) {
            null
        } else {
            NoteWebLink(
                url = effectiveUrl,
                iconUrl = meta?.icon,
                previewImageUrl = meta?.image,
                webTitle = meta?.title,
                webDescription = meta?.webDescription,
            )
        }
    }
    // A blank title becomes "memo". isAiProcessing is true only when llmPolished equals false.
    return Note(
        this.nodeToken,
        this.objToken,
        content = NoteContent(
            text = content.text ?: "",
            imageTokens = content.images,
            webLinks = webLinks,
            meetingSegments = content.meeting.map { segment ->
                MeetingSegmentData(
                    speaker = segment.speaker,
                    text = segment.text,
                    beginTime = segment.beginTime,
                    endTime = segment.endTime,
                )
            },
            aiUrlInfo = content.aiUrlInfo?.let { aiInfo ->
                val meta = content.urlMetadata[aiInfo.sourceUrl]
                // The AI preview fields are filled only when urlMetadata has an entry keyed by
                // sourceUrl.
                NoteAiUrlInfo(
                    sourceUrl = aiInfo.sourceUrl,
                    summary = aiInfo.summary,
                    iconUrl = meta?.icon,
                    previewImageUrl = meta?.image,
                    webTitle = meta?.title,
                    webDescription = meta?.webDescription,
                )
            },
        ),
        title = this.title.takeIf { it.isNotBlank() } ?: "memo",
        extra = NoteExtra(
            memoOrder = this.extra.memoOrder,
            isAiProcessing = this.llmPolished == false,
            isAsrRecover = this.extra.isAsrRecover,
            tags = this.extra.tagList.map { tag ->
                NoteTag(
                    tagId = tag.tagId,
                    tagName = tag.tagName,
                    tagType = tag.tagType,
                )
            },
            memoAiSummaryStatus = this.extra.memoAiSummaryStatus?.let { MemoAiSummaryStatus.fromValue(it) },
        ),
    )
}

/**
 * Newlines become spaces before truncation, so a 50-character two-line text gives its first 40
 * characters on one line.
 */
fun NoteContent.toPreview(maxLength: Int = 40): String {
    return text.replace("\n", " ").take(maxLength)
}
