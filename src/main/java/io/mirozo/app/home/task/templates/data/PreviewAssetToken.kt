/*
 * Pairs a kind string with a token and makes the pair Parcelable by writing and reading both
 * strings in the same order. Template nests these inside its own parcel.
 */
package io.mirozo.app.home.task.templates.data

import android.os.Parcel
import android.os.Parcelable

data class PreviewAssetToken(val kind: String, val token: String) : Parcelable {
    /**
     * The match is exact and case-sensitive.
     */
    fun isImage(): Boolean = kind == "image"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind)
        dest.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<PreviewAssetToken> {
        /**
         * Both reads assert non-null, since writeToParcel only ever writes the two non-null
         * fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            PreviewAssetToken(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PreviewAssetToken>(size)
    }
}
