package com.bytedance.axon.axon_android

/**
 * Note content made of:
 * - text: Plain text content
 * - urls: URLs
 * - url_metadata: Key -> metadata mapping for URLs
 * - images: Image tokens
 * - meeting: Meeting segments
 * - ai_url_info: AI URL info
 */
data class FlashNoteContent(
    var text: String?,
    var urls: List<String>,
    var urlMetadata: Map<String, UrlMetadata>,
    var images: List<String>,
    var meeting: List<MeetingSegment>,
    var aiUrlInfo: AiUrlInfo?
) {
    /**
     * Converts to the proto form. Each metadata value, meeting segment and the optional AI URL
     * info is converted; map keys stay unchanged.
     */
    fun into(): axon.proto.FlashNoteContent = axon.proto.FlashNoteContent(
        text,
        urls,
        urlMetadata.mapValues { (_, v) -> v.into() },
        images,
        meeting.map { it.into() },
        aiUrlInfo?.into()
    )
}
