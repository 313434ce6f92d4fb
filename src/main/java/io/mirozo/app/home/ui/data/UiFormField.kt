/*
 * Serializes one form field into a Parcel and rebuilds it, writing the kind by its enum name and
 * each UiFormFieldOption record after an option count. Each read in the Creator mirrors a write at
 * the same position, so a new property must be added at the same place on both sides.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.axon.axon_android.FormFieldKind

data class UiFormField(
    val caption: String,
    val kind: FormFieldKind,
    val options: List<UiFormFieldOption>,
    val defaultValues: List<String>,
    val submittedValues: List<String>,
    val comment: String?,
    val reason: String?,
    val variant: String? = null,
    val optionFormat: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(kind.name)
        // Option records vary in length because metadata is optional, so the count is what tells
        // the reader how many records to consume.
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
        dest.writeStringList(defaultValues)
        dest.writeStringList(submittedValues)
        dest.writeString(comment)
        dest.writeString(reason)
        dest.writeString(variant)
        dest.writeString(optionFormat)
    }

    class Creator : Parcelable.Creator<UiFormField> {
        override fun createFromParcel(parcel: Parcel): UiFormField {
            val caption = parcel.readString()!!
            val kind = FormFieldKind.valueOf(parcel.readString()!!)
            val optionsSize = parcel.readInt()
            val options = ArrayList<UiFormFieldOption>(optionsSize)
            repeat(optionsSize) {
                options.add(UiFormFieldOption.CREATOR.createFromParcel(parcel))
            }
            // defaultValues and submittedValues are non-null lists, so writeStringList writes a
            // real count and createStringArrayList gives back a list for the !! to accept.
            val defaults = parcel.createStringArrayList()!!
            val submitted = parcel.createStringArrayList()!!
            val comment = parcel.readString()
            val reason = parcel.readString()
            // Whatever was written for variant and optionFormat, null included, is read back and
            // passed on, so the constructor's null defaults play no part here.
            val variant = parcel.readString()
            val optionFormat = parcel.readString()
            return UiFormField(caption, kind, options, defaults, submitted, comment, reason, variant, optionFormat)
        }

        override fun newArray(size: Int): Array<UiFormField?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiFormField> = Creator()
    }
}
