/*
 * The four reasons UploadProgressCallback.onFailed can report.
 */
package com.bytedance.axon.axon_android

enum class UploadFailedReason {
    UploadFailed,
    ParseFailed,
    OtherFailed,
    Cancelled,
}
