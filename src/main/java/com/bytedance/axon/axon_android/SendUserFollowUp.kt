/*
 * Holds a follow-up's text and the id and type of its suggestion, convertible into the proto
 * message.
 */
package com.bytedance.axon.axon_android

data class SendUserFollowUp(
    var text: String, 
    var suggestionId: String, 
    var suggestionType: String
) {
    fun into(): axon.proto.SendUserFollowUp = this.let {
        axon.proto.SendUserFollowUp(
            text ,suggestionId ,suggestionType
        )
    }
    
}
