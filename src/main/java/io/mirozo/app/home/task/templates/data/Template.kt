/*
 * Holds a template's display text, prompt, category ids and asset tokens. It can turn itself into
 * SDK TemplateOptions and can go through a Parcel. writeToParcel and createFromParcel must keep
 * the same field order. Lists travel as a count followed by their items, nested attachments and
 * preview tokens use their own parcel code, and the subtype travels as its enum name.
 */
package io.mirozo.app.home.task.templates.data

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.axon.axon_android.TemplateAttachmentFileInfo
import com.bytedance.axon.axon_android.TemplateOptions

data class Template(
    val id: String,
    val title: String,
    val prompt: String,
    val templateSubType: TemplateSubType,
    val categories: List<Int>,
    val coverToken: String?,
    val previewToken: String? = null,
    val attachmentTokens: List<TemplateAttachment> = emptyList(),
    val tag: String? = null,
    val previewAssetTokens: List<PreviewAssetToken> = emptyList(),
) : Parcelable {
    /** Builds the SDK template options from this template's id and attachments. */
    fun toTemplateOptions(): TemplateOptions =
        TemplateOptions(
            id,
            attachmentTokens.map {
                // The arguments are positional, so their order must match
                // TemplateAttachmentFileInfo's parameter order.
                TemplateAttachmentFileInfo(
                    it.size,
                    it.kind,
                    it.fileToken,
                    it.name,
                )
            },
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(prompt)
        // The enum is stored by name. On reading, valueOf throws if no constant has that name.
        dest.writeString(templateSubType.name)
        // The count goes first so the reader knows how many ints to read next. For example,
        // categories [3, 7] are written as 2, 3, 7.
        dest.writeInt(categories.size)
        categories.forEach { dest.writeInt(it) }
        // Nullable strings can be written as null, and readString gives null back on the reading
        // side.
        dest.writeString(coverToken)
        dest.writeString(previewToken)
        dest.writeInt(attachmentTokens.size)
        // Each attachment writes itself inline into the same parcel, right after the count.
        attachmentTokens.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(tag)
        dest.writeInt(previewAssetTokens.size)
        previewAssetTokens.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // These fields must not be null, so a null read here, for example after a misaligned
            // read, throws NullPointerException.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val prompt = parcel.readString()!!
            val subType = TemplateSubType.valueOf(parcel.readString()!!)
            val catSize = parcel.readInt()
            val categories = mutableListOf<Int>()
            repeat(catSize) { categories.add(parcel.readInt()) }
            val coverToken = parcel.readString()
            val previewToken = parcel.readString()
            val attachSize = parcel.readInt()
            val attachmentTokens = mutableListOf<TemplateAttachment>()
            // Nested CREATORs read from the parcel's current position. Each one must use exactly
            // the bytes its writeToParcel wrote, or every later field is read wrong.
            repeat(attachSize) { attachmentTokens.add(TemplateAttachment.CREATOR.createFromParcel(parcel)) }
            val tag = parcel.readString()
            val previewSize = parcel.readInt()
            val previewAssetTokens = mutableListOf<PreviewAssetToken>()
            repeat(previewSize) { previewAssetTokens.add(PreviewAssetToken.CREATOR.createFromParcel(parcel)) }
            return Template(
                id = id,
                title = title,
                prompt = prompt,
                templateSubType = subType,
                categories = categories,
                coverToken = coverToken,
                previewToken = previewToken,
                attachmentTokens = attachmentTokens,
                tag = tag,
                previewAssetTokens = previewAssetTokens,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Template>(size)
    }
}
