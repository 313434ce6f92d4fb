/*
 * Flash-note request data that into() turns into the axon.proto request.
 */
package com.bytedance.axon.axon_android

data class CreateFlashNoteRequest(
  var text: String?,
  var urls: List<String>,
  var localImages: List<LocalImageInfo>,
  var llmCacheId: String?,
  var meeting: List<MeetingSegment>,
  var sourceUrl: String?,
) {
  /**
   * Nullable fields pass through as they are, while image and meeting lists are mapped one element
   * at a time via into(), so an empty list stays empty.
   */
  fun into(): axon.proto.CreateFlashNoteRequest {
    return axon.proto.CreateFlashNoteRequest(
      text,
      urls,
      localImages.map { it.into() },
      llmCacheId,
      meeting.map { it.into() },
      sourceUrl,
    )
  }
}
