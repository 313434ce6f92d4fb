/*
 * Holds one message's display data (id, role, content list, status and send details) and carries
 * it across Android Parcels. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR rebuilds instances through that
 * constructor. Enums travel as their names and come back through valueOf. The nullable Long is
 * preceded by a presence flag.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.axon.axon_android.MessageReactionType
import com.bytedance.axon.axon_android.MessageSendStatus
import com.bytedance.axon.axon_android.PageStatus

data class UiMessage(
    val id: String,
    val role: String,
    val contents: List<UiContent>,
    val status: String? = null,
    val pageStatus: PageStatus = PageStatus.Empty,
    val versionId: String? = null,
    val userName: String? = null,
    val userPictureUrl: String? = null,
    val canEdit: Boolean = false,
    val feedbackReaction: MessageReactionType = MessageReactionType.None,
    val sendStatus: MessageSendStatus = MessageSendStatus.None,
    val sendErrorCode: Long? = null,
    val sendErrorMsg: String? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one, because moving a read shifts every field after
     * it. id, role and the three enum names must have been written non-null, or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<UiContent?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(UiMessage::class.java.classLoader))
            }
        } as List<UiContent>,
        parcel.readString(),
        PageStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        MessageReactionType.valueOf(parcel.readString()!!),
        MessageSendStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(role)
        dest.writeInt(contents.size)
        contents.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(status)
        dest.writeString(pageStatus.name)
        dest.writeString(versionId)
        dest.writeString(userName)
        dest.writeString(userPictureUrl)
        // The Boolean is stored as an Int and restored with != 0.
        dest.writeInt(if (canEdit) 1 else 0)
        dest.writeString(feedbackReaction.name)
        dest.writeString(sendStatus.name)
        // A 1 is followed by the Long, while a 0 stands alone. A null code therefore writes only
        // 0, and the reader skips readLong.
        dest.writeInt(if (sendErrorCode != null) 1 else 0)
        sendErrorCode?.let { dest.writeLong(it) }
        dest.writeString(sendErrorMsg)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiMessage> {
        override fun createFromParcel(parcel: Parcel): UiMessage {
            return UiMessage(parcel)
        }

        override fun newArray(size: Int): Array<UiMessage?> {
            return arrayOfNulls(size)
        }
    }
}
