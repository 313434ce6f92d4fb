/*
 * Holds a template id with its attachments; into converts each attachment and passes templateId
 * unchanged to the proto.
 */
package com.bytedance.axon.axon_android

data class TemplateOptions(
    var templateId: String,
    var attachments: List<TemplateAttachmentFileInfo>

) {

    fun into() = run {
        val lattachments: List<axon.proto.TemplateAttachmentFileInfo> =
            attachments.map { it.into() }
        axon.proto.TemplateOptions(
            templateId,
            lattachments,
        )
    }
}
