/*
 * Holds the data for one note preview and writes it to a Parcel so it can travel in a Bundle or
 * Intent. writeToParcel and CREATOR must handle the fields in the same order.
 */
package io.mirozo.app.home.notes

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Content shown in a preview: image URIs, web URLs, optional body text and whether it is original.
 */
data class PreviewContent(
    val imageUris: ArrayList<String> = ArrayList(),
    val webUrls: ArrayList<String> = ArrayList(),
    val bodyText: String? = null,
    val isOriginal: Boolean = false,
) : Parcelable {
    /**
     * Parses every stored string again on each access, because nothing is cached.
     */
    val imageUrisAsList: List<Uri> get() = imageUris.map { Uri.parse(it) }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(imageUris)
        dest.writeStringList(webUrls)
        dest.writeString(bodyText)
        // The flag is written as the int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (isOriginal) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewContent> {
            // Reads the fields back in writeToParcel's order. The !! relies on both lists having
            // been written from non-null properties.
            override fun createFromParcel(p: Parcel): PreviewContent = PreviewContent(
                imageUris = p.createStringArrayList()!!,
                webUrls = p.createStringArrayList()!!,
                bodyText = p.readString(),
                isOriginal = p.readInt() != 0,
            )
            override fun newArray(size: Int): Array<PreviewContent?> = arrayOfNulls(size)
        }
    }
}
