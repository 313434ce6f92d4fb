/*
 * Holds a template prompt's text, plan steps, visibility flag, optional cover token and
 * attachments; into builds the proto from them.
 */
package com.bytedance.axon.axon_android

data class TemplatePrompt(
    var title: String,
    var prompt: String,
    var plan: List<String>,
    var isPublic: Int,
    var coverToken: String?,
    var attachmentTokens: List<TemplateAttachmentFileInfo>

) {

    fun into() = run {
        // Only the attachments need conversion; the plan strings, isPublic and a possibly null
        // coverToken go to the proto as they are.
        val lattachmentTokens: List<axon.proto.TemplateAttachmentFileInfo> =
            attachmentTokens.map { it.into() }
        axon.proto.TemplatePrompt(
            title,
            prompt,
            plan,
            isPublic,
            coverToken,
            lattachmentTokens,
        )
    }
}
