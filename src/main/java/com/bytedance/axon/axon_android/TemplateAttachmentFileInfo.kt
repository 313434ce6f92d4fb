/*
 * Holds one attachment's size, kind, token and name, and copies them positionally into the
 * matching proto type.
 */
package com.bytedance.axon.axon_android

data class TemplateAttachmentFileInfo (
    var size: Long,
    var kind: String,
    var fileToken: String,
    var name: String,
) {
    fun into(): axon.proto.TemplateAttachmentFileInfo {
        return axon.proto.TemplateAttachmentFileInfo(
            size,
            kind,
            fileToken,
            name,
        )
    }
}
