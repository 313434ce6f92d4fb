/*
 * Holds the id, token and title of a default chat. into() copies them, in that order, into the
 * proto message of the same name.
 */
package com.bytedance.axon.axon_android

data class CreateClawDefaultChat(
    var chatId: String,
    var chatToken: String,
    var title: String,

) {
    fun into(): axon.proto.CreateClawDefaultChat {
        return axon.proto.CreateClawDefaultChat(
            this.chatId,
            this.chatToken,
            this.title,
        )
    }
}
