/*
 * Carries palette strings and a list of accent strings across Android Parcels. writeToParcel and
 * the Parcel constructor must use the same field order, and CREATOR builds instances through that
 * constructor.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

data class UiPaletteMetadata(
    val bg: String,
    val body: String,
    val title: String,
    val titleFont: String,
    val accents: List<String>
) : Parcelable {
    /**
     * Every read uses !!, so a parcel holding a null string or list throws NullPointerException
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bg)
        dest.writeString(body)
        dest.writeString(title)
        dest.writeString(titleFont)
        dest.writeStringList(accents)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiPaletteMetadata> {
        override fun createFromParcel(parcel: Parcel): UiPaletteMetadata {
            return UiPaletteMetadata(parcel)
        }

        override fun newArray(size: Int): Array<UiPaletteMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
