/*
 * Holds a template's fields as a mutable data class and converts it into axon.proto.Template. The
 * conversion copies plain fields as they are and turns the attachment list, the preview asset
 * tokens and the subtype into proto types through their own into() calls.
 */
package com.bytedance.axon.axon_android

data class Template (
    var id: String,
    var title: String,
    var prompt: String,
    var plan: List<String>,
    var isPublic: Int,
    var coverToken: String?,
    var attachmentTokens: List<TemplateAttachmentFileInfo>,
    var createdAt: Long,
    var updatedAt: Long,
    var userId: String,
    var favoriteCount: Long,
    var status: Int,
    var subType: TemplateSubType,
    var usageCount: Long,
    var isPinned: Int,
    var categories: List<Int>,
    var previewToken: String?,
    var tag: String?,
    var previewAssetTokens: List<PreviewAssetToken>,
) {
    fun into(): axon.proto.Template {
        // Arguments are passed by position, so reordering fields of the same type (the many
        // Strings or Longs) would swap values without a compile error.
        return axon.proto.Template(
            id,
            title,
            prompt,
            plan,
            isPublic,
            coverToken,
            attachmentTokens.map { it.into() },
            createdAt,
            updatedAt,
            userId,
            favoriteCount,
            status,
            subType.into(),
            usageCount,
            isPinned,
            categories,
            previewToken,
            tag,
            previewAssetTokens.map { it.into() },
        )
    }
}
