/*
 * Carries a chosen template with its parsed prompt and placeholder ranges through a Parcel; the
 * template is written inline by its own writeToParcel, followed by the prompt, a count and each
 * range, and createFromParcel reads them back in that exact sequence.
 */
package io.mirozo.app.home.task.templates.data

import android.os.Parcel
import android.os.Parcelable

import io.mirozo.app.business.shared.data.PlaceholderRange

/**
 * 模板选择结果，携带 prompt 和占位符范围信息
 */
data class TemplateSelectionResult(
    val template: Template,
    val parsedPrompt: String,
    val placeholderRanges: List<PlaceholderRange>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        template.writeToParcel(dest, flags)
        dest.writeString(parsedPrompt)
        // The count tells the reader how many ranges follow; an empty list writes 0 and nothing is
        // read back.
        dest.writeInt(placeholderRanges.size)
        placeholderRanges.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemplateSelectionResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TemplateSelectionResult {
            val template = Template.CREATOR.createFromParcel(parcel)
            val parsedPrompt = parcel.readString()!!
            val rangeCount = parcel.readInt()
            val placeholderRanges = mutableListOf<PlaceholderRange?>()
            repeat(rangeCount) {
                placeholderRanges.add(
                    parcel.readParcelable<PlaceholderRange>(
                        TemplateSelectionResult::class.java.classLoader
                    )
                )
            }
            // The cast only relabels the element type and checks no entry, which is why the
            // unchecked warning is suppressed above.
            return TemplateSelectionResult(template, parsedPrompt, placeholderRanges as List<PlaceholderRange>)
        }
        override fun newArray(size: Int): Array<TemplateSelectionResult?> = arrayOfNulls(size)
    }
}
