/*
 * Holds message and generate ids with an optional base version, copied into the proto type.
 */
package com.bytedance.axon.axon_android

public data class ActiveStream (
    var messageId: String,
    var generateId: String,
    var baseVersion: Int?
) {
    public fun into(): axon.proto.ActiveStream = axon.proto.ActiveStream(messageId,generateId,baseVersion)
}
