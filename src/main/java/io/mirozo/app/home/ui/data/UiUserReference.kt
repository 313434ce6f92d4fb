/*
 * Wraps a single text value so it can be passed in a Parcel, writing and reading just that one
 * string.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

data class UiUserReference(val text: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiUserReference> {
        override fun createFromParcel(parcel: Parcel): UiUserReference {
            // If readString returns null, the !! throws rather than building a reference with null
            // text.
            return UiUserReference(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UiUserReference?> {
            return arrayOfNulls(size)
        }
    }
}
