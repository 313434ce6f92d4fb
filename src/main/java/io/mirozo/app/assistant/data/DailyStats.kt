/*
 * Holds one day's counts of completed tasks and conversation turns, and packs them into a Parcel
 * as three ints.
 */
package io.mirozo.app.assistant.data

import android.os.Parcel
import android.os.Parcelable

data class DailyStats(
    val day: Int,
    val tasksCompleted: Int,
    val conversationTurns: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match createFromParcel, since the ints are unlabeled and swapping two
        // would silently exchange their values.
        dest.writeInt(day)
        dest.writeInt(tasksCompleted)
        dest.writeInt(conversationTurns)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DailyStats> {
        override fun createFromParcel(parcel: Parcel) = DailyStats(
            day = parcel.readInt(),
            tasksCompleted = parcel.readInt(),
            conversationTurns = parcel.readInt()
        )
        override fun newArray(size: Int): Array<DailyStats?> = arrayOfNulls(size)
    }
}
