/*
 * The transcription result string and its content type, which may be null.
 */
package com.bytedance.axon.axon_android

data class TranscribeProfileResponse(
    var result: String,
    var contentType: String?,
)
