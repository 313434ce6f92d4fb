/*
 * Describes one stored file by name, path, size, timestamps, tokens, version and open and download
 * URLs, and lets it travel in a Parcel.
 */
package io.mirozo.app.assistant.data

import android.os.Parcel
import android.os.Parcelable

data class ProfileFile(
    val name: String,
    val path: String,
    val size: Int,
    val createdTime: Long,
    val modifiedTime: Long,
    val driveToken: String,
    val driveVersion: String,
    val chatToken: String,
    val openUrl: String,
    val downloadUrl: String
) : Parcelable {
    /**
     * Fields are written in declaration order, and createFromParcel must read them in the same
     * order and types, or every later field shifts and is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeInt(size)
        dest.writeLong(createdTime)
        dest.writeLong(modifiedTime)
        dest.writeString(driveToken)
        dest.writeString(driveVersion)
        dest.writeString(chatToken)
        dest.writeString(openUrl)
        dest.writeString(downloadUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileFile> {
        /**
         * Every string field is non-null, so each !! throws NullPointerException if the parcel
         * holds null where a string is expected.
         */
        override fun createFromParcel(parcel: Parcel) = ProfileFile(
            name = parcel.readString()!!,
            path = parcel.readString()!!,
            size = parcel.readInt(),
            createdTime = parcel.readLong(),
            modifiedTime = parcel.readLong(),
            driveToken = parcel.readString()!!,
            driveVersion = parcel.readString()!!,
            chatToken = parcel.readString()!!,
            openUrl = parcel.readString()!!,
            downloadUrl = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<ProfileFile?> = arrayOfNulls(size)
    }
}
