/*
 * Describes one attachment shown in the UI and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. Creator reads them back in exactly
 * that order, so the two lists must change together. Each nullable Long is preceded by an int
 * presence flag. isImage decides from the path extension or the content type.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.axon.axon_android.AxonMessageFileKind

data class UiFileAttachment(
    val kind: AxonMessageFileKind,
    val name: String,
    val path: String,
    val driveToken: String?,
    val driveVersion: String?,
    val size: Long?,
    val isDirectory: Boolean,
    val modifiedTime: String?,
    val contentType: String?,
    val pageToken: String?,
    val pageVersion: Long?,
    val pageTitle: String?,
    val fileUrl: String?,
) : Parcelable {
    val isImage: Boolean
        get() {
            val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
            // The extension is the text after the last dot, lowercased. "photo.JPG" gives "jpg"
            // and counts as an image. A path with no dot gives an empty string that matches
            // nothing, so the result then rests on the content type alone.
            val extension = path.substringAfterLast('.', "").lowercase()
            // A null content type makes the comparison false rather than throwing.
            return extension in imageExtensions || contentType?.startsWith("image/") == true
        }

    val isFile: Boolean
        get() = kind == AxonMessageFileKind.File

    val isViewAll: Boolean
        get() = kind == AxonMessageFileKind.ViewAll

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The kind is stored by constant name and restored with valueOf, so a parcel written under
        // a renamed constant cannot be read back.
        parcel.writeString(kind.name)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(driveToken)
        parcel.writeString(driveVersion)
        // Parcel has no nullable long, so a 1 or 0 flag comes first and the reader reads the long
        // only when the flag is nonzero.
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }
        // The boolean is stored as an int, where 1 means true and any nonzero value reads back as
        // true.
        parcel.writeInt(if (isDirectory) 1 else 0)
        parcel.writeString(modifiedTime)
        parcel.writeString(contentType)
        parcel.writeString(pageToken)
        if (pageVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pageVersion)
        }
        parcel.writeString(pageTitle)
        parcel.writeString(fileUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UiFileAttachment> {
        /**
         * The first three strings are read with !!, since they come from non-null fields. A parcel
         * out of step with writeToParcel throws here or yields shifted values.
         */
        override fun createFromParcel(parcel: Parcel): UiFileAttachment = UiFileAttachment(
            AxonMessageFileKind.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UiFileAttachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiFileAttachment> = Creator()
    }
}
