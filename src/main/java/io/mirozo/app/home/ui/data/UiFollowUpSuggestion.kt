/*
 * Packs a follow-up suggestion into an Android Parcel and rebuilds it. The four strings are
 * written in a fixed order, and the Creator must read them back in that same order.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

data class UiFollowUpSuggestion(
    val id: String,
    val text: String,
    val suggestionType: String,
    val source: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(suggestionType)
        // source can be null. writeString accepts null, and it is the only value read back without
        // !!, unlike the three fields before it.
        dest.writeString(source)
    }

    class Creator : Parcelable.Creator<UiFollowUpSuggestion> {
        override fun createFromParcel(parcel: Parcel): UiFollowUpSuggestion = UiFollowUpSuggestion(
            id = parcel.readString()!!,
            text = parcel.readString()!!,
            suggestionType = parcel.readString()!!,
            source = parcel.readString(),
        )

        override fun newArray(size: Int): Array<UiFollowUpSuggestion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiFollowUpSuggestion> = Creator()
    }
}
