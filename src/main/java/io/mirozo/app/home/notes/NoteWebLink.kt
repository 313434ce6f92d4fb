/*
 * Holds a web link and its optional preview metadata so it can travel in a Parcel. Only url is
 * required. The parcel constructor reads the five strings in exactly the order writeToParcel
 * writes them.
 */
package io.mirozo.app.home.notes

import android.os.Parcel
import android.os.Parcelable

data class NoteWebLink(
    val url: String,
    val iconUrl: String? = null,
    val previewImageUrl: String? = null,
    val webTitle: String? = null,
    val webDescription: String? = null,
) : Parcelable {
    /**
     * A null url in the parcel throws. The four optional fields come back null when they were
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        iconUrl = parcel.readString(),
        previewImageUrl = parcel.readString(),
        webTitle = parcel.readString(),
        webDescription = parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(iconUrl)
        dest.writeString(previewImageUrl)
        dest.writeString(webTitle)
        dest.writeString(webDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteWebLink> {
        override fun createFromParcel(parcel: Parcel): NoteWebLink = NoteWebLink(parcel)
        override fun newArray(size: Int): Array<NoteWebLink?> = arrayOfNulls(size)
    }
}
