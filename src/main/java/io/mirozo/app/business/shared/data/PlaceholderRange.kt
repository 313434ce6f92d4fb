/*
 * Pairs a start and end position with the text they cover, and writes and reads them through an
 * Android Parcel.
 */
package io.mirozo.app.business.shared.data

import android.os.Parcel
import android.os.Parcelable

data class PlaceholderRange(
    val start: Int,
    val end: Int,
    val originalText: String
) : Parcelable {

    /**
     * Values are written in the order createFromParcel reads them back, so reordering either side
     * mixes them up.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeString(originalText)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PlaceholderRange> {
        override fun createFromParcel(parcel: Parcel): PlaceholderRange {
            return PlaceholderRange(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaceholderRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceholderRange> = Creator()
    }
}
