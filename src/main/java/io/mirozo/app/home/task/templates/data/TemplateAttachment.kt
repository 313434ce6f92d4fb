/*
 * Describes one template attachment and flattens it to and from an Android Parcel;
 * createFromParcel must read kind, name, size and fileToken in the same order writeToParcel writes
 * them, or every later field shifts.
 */
package io.mirozo.app.home.task.templates.data

import android.os.Parcel
import android.os.Parcelable

data class TemplateAttachment(
    val kind: String,
    val name: String,
    val size: Long,
    val fileToken: String,
) : Parcelable {
    /**
     * Only these exact lowercase kind strings match, so any other kind leaves both flags false.
     */
    val isFile: Boolean get() = kind == "file"
    val isImage: Boolean get() = kind == "image"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind)
        dest.writeString(name)
        dest.writeLong(size)
        dest.writeString(fileToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemplateAttachment> {
        /**
         * A null string read from the parcel throws at the !! instead of building an attachment.
         */
        override fun createFromParcel(parcel: Parcel): TemplateAttachment =
            TemplateAttachment(
                kind = parcel.readString()!!,
                name = parcel.readString()!!,
                size = parcel.readLong(),
                fileToken = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<TemplateAttachment?> = arrayOfNulls(size)
    }
}
