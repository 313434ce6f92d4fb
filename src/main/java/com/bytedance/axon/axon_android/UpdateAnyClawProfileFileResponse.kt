/*
 * Names an updated profile file; its size and modified time may be null.
 */
package com.bytedance.axon.axon_android

data class UpdateAnyClawProfileFileResponse(
    var name: String,
    var size: Int?,
    var modifiedTime: Long?,
)
