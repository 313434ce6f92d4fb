/*
 * Parcels one option with its label, description and optional palette metadata. A presence flag
 * written before the metadata tells the reader whether a metadata record follows.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

data class UiFormFieldOption(
    val label: String,
    val description: String?,
    val metadata: UiPaletteMetadata? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(description)
        val meta = metadata
        if (meta == null) {
            // 0 marks absent metadata and 1 marks present. The Creator checks this int before it
            // reads any metadata.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UiFormFieldOption> {
        override fun createFromParcel(parcel: Parcel): UiFormFieldOption {
            val label = parcel.readString()!!
            val description = parcel.readString()
            // Any nonzero flag counts as present, and UiPaletteMetadata.CREATOR then consumes the
            // record written by meta.writeToParcel.
            val metadata = if (parcel.readInt() == 0) null else UiPaletteMetadata.CREATOR.createFromParcel(parcel)
            return UiFormFieldOption(label, description, metadata)
        }

        override fun newArray(size: Int): Array<UiFormFieldOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiFormFieldOption> = Creator()
    }
}
