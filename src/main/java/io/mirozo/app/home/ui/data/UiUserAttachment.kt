/*
 * Carries one attachment's kind, file identifiers, name, size and locations across Android
 * Parcels. The kind travels by its enum name, and the nullable fields are read back as they were
 * written. CREATOR restores instances through the Parcel constructor, which reads in
 * writeToParcel's order.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

data class UiUserAttachment(
    val type: UiUserAttachmentType,
    val fileToken: String?,
    val name: String?,
    val size: Long?,
    val path: String?,
    val fileUrl: String?,
    val driveVersion: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        UiUserAttachmentType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(fileToken)
        dest.writeString(name)
        // Writes a presence flag before size, so a null size writes only 0 and the constructor
        // returns null without reading a Long.
        dest.writeInt(if (size != null) 1 else 0)
        size?.let { dest.writeLong(it) }
        dest.writeString(path)
        dest.writeString(fileUrl)
        dest.writeString(driveVersion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiUserAttachment> {
        override fun createFromParcel(parcel: Parcel): UiUserAttachment {
            return UiUserAttachment(parcel)
        }

        override fun newArray(size: Int): Array<UiUserAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
