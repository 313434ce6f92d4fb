package com.bytedance.axon.axon_android

/**
 * Note content update made of:
 * - text: Plain text content
 * - urls: URLs
 * - existing_image_tokens: Previously uploaded image tokens
 * - local_images: Local images
 * - meeting: Meeting segments
 */
data class FlashNoteContentUpdate(
    var text: String?,
    var urls: List<String>,
    var existingImageTokens: List<String>,
    var localImages: List<LocalImageInfo>,
    var meeting: List<MeetingSegment>
) {
    /**
     * Converts to the proto form. Text, URLs and existing image tokens pass through; local images
     * and meeting segments are converted.
     */
    fun into(): axon.proto.FlashNoteContentUpdate = axon.proto.FlashNoteContentUpdate(
        text,
        urls,
        existingImageTokens,
        localImages.map { it.into() },
        meeting.map { it.into() }
    )
}
