/*
 * Lets a note tag travel in an Android Parcel. The parcel constructor reads the three strings in
 * the same order that writeToParcel writes them, and CREATOR rebuilds tags from that constructor.
 */
package io.mirozo.app.home.notes

import android.os.Parcel
import android.os.Parcelable

data class NoteTag(
    val tagId: String,
    val tagName: String,
    val tagType: String
) : Parcelable {
    /**
     * Throws if any string read back is null. The read order must stay tagId, tagName, tagType to
     * match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        tagId = parcel.readString()!!,
        tagName = parcel.readString()!!,
        tagType = parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagId)
        dest.writeString(tagName)
        dest.writeString(tagType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteTag> {
        override fun createFromParcel(parcel: Parcel): NoteTag = NoteTag(parcel)
        override fun newArray(size: Int): Array<NoteTag?> = arrayOfNulls(size)
    }
}
