/*
 * Holds a template-creation request as mutable data and converts it to the proto request, mapping
 * each attachment and the subtype through their own into().
 */
package com.bytedance.axon.axon_android

data class CreateTemplateRequest(
    var title: String,
    var prompt: String,
    var plan: List<String>,
    var isPublic: Int,
    var coverToken: String?,
    var attachmentTokens: List<TemplateAttachmentFileInfo>,
    var subType: TemplateSubType,
    var categories: List<Int>,
    var id: String?,
    var status: Int?,
    var tag: String?,
)
{

    fun into(): axon.proto.CreateTemplateRequest {
        // Arguments are positional, so this order must follow the proto constructor's parameters.
        return axon.proto.CreateTemplateRequest(
            title,
            prompt,
            plan,
            isPublic,
            coverToken,
            attachmentTokens.map { it.into() },
            subType.into(),
            categories,
            id,
            status,
            tag
        )
    }
}
