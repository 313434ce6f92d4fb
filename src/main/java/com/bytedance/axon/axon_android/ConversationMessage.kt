/*
 * Holds one chat message in mutable fields. into() converts it to the proto message, passing the
 * fields in declaration order and converting the role through Role.into().
 */
package com.bytedance.axon.axon_android

data class ConversationMessage(
    var id: String,
    var role: Role,
    var content: String,
    var timestampMs: Long,

) {
    fun into(): axon.proto.ConversationMessage {
        return axon.proto.ConversationMessage(
            this.id,
            this.role.into(),
            this.content,
            this.timestampMs,
        )
    }
}
