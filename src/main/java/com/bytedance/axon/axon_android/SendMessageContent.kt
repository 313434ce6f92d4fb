/*
 * Carries the content of an outgoing message and converts it into the matching axon.proto message.
 */
package com.bytedance.axon.axon_android

data class SendMessageContent(
    var text: String?, 
    var files: List<UploadedFileInfo>, 
    var memos: List<String>, 
    var followUp: SendUserFollowUp?, 
    var msgId: String?, 
    var editOriginId: String?, 
    var toolConfirmationResponse: SendToolConfirmationResponse?
) {
    /**
     * Optional parts are converted only when present. files are converted element by element,
     * while text, memos, msgId and editOriginId are passed as they are.
     */
    fun into(): axon.proto.SendMessageContent = this.let {
        axon.proto.SendMessageContent(
            text ,files.map{ it.into() } ,memos ,followUp?.into() ,msgId ,editOriginId ,toolConfirmationResponse?.into()
        )
    }
    
}
