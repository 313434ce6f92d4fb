/*
 * Holds a source URL with an optional summary, icon, preview image, title and description, and
 * lets it pass through a Parcel: writeToParcel writes the six strings and CREATOR reads them back
 * in the same order.
 */
package io.mirozo.app.home.notes

import android.os.Parcel
import android.os.Parcelable

data class NoteAiUrlInfo(
    val sourceUrl: String,
    val summary: String? = null,
    val iconUrl: String? = null,
    val previewImageUrl: String? = null,
    val webTitle: String? = null,
    val webDescription: String? = null,
) : Parcelable {
    /**
     * Field order here must match createFromParcel exactly, since a Parcel is read positionally;
     * reordering one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceUrl)
        dest.writeString(summary)
        dest.writeString(iconUrl)
        dest.writeString(previewImageUrl)
        dest.writeString(webTitle)
        dest.writeString(webDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteAiUrlInfo> {
        override fun createFromParcel(parcel: Parcel): NoteAiUrlInfo {
            return NoteAiUrlInfo(
                sourceUrl = parcel.readString()!!,
                summary = parcel.readString(),
                iconUrl = parcel.readString(),
                previewImageUrl = parcel.readString(),
                webTitle = parcel.readString(),
                webDescription = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NoteAiUrlInfo?> = arrayOfNulls(size)
    }
}
