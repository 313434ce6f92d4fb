/*
 * Holds a note's text, image URLs and tokens, web links, meeting segments and optional AI URL
 * info, with hand-written Parcelable support. writeToParcel and CREATOR.createFromParcel form a
 * pair that writes and reads fields in the same fixed order. Nested lists go as a count followed
 * by items, and the nullable aiUrlInfo goes behind a 0/1 marker.
 */
package io.mirozo.app.home.notes

import android.os.Parcel
import android.os.Parcelable

data class NoteContent(
    val text: String,
    val imageUrls: List<String> = emptyList(),
    val imageTokens: List<String> = emptyList(),
    val webLinks: List<NoteWebLink> = emptyList(),
    val meetingSegments: List<MeetingSegmentData> = emptyList(),
    val aiUrlInfo: NoteAiUrlInfo? = null
) : Parcelable {

    /**
     * Field order here defines the parcel layout, so any reordering or new field needs the
     * matching change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeStringList(imageUrls)
        parcel.writeStringList(imageTokens)
        // Lists are written as a size followed by each item's own fields
        parcel.writeInt(webLinks.size)
        for (link in webLinks) {
            link.writeToParcel(parcel, flags)
        }
        parcel.writeInt(meetingSegments.size)
        for (segment in meetingSegments) {
            segment.writeToParcel(parcel, flags)
        }
        // Marker 1 means an aiUrlInfo body follows, and marker 0 means nothing follows.
        if (aiUrlInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aiUrlInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteContent> {
        override fun createFromParcel(parcel: Parcel): NoteContent {
            // The !! checks rely on writeToParcel never writing null for the text or the two
            // string lists.
            val text = parcel.readString()!!
            val imageUrls = parcel.createStringArrayList()!!
            val imageTokens = parcel.createStringArrayList()!!
            val webLinkCount = parcel.readInt()
            // The count read just before sizes the list, so a count of 2 means two NoteWebLink
            // bodies are read in sequence.
            val webLinks = ArrayList<NoteWebLink>(webLinkCount)
            for (index in 0 until webLinkCount) {
                webLinks.add(NoteWebLink.CREATOR.createFromParcel(parcel))
            }
            val segmentCount = parcel.readInt()
            val meetingSegments = ArrayList<MeetingSegmentData>(segmentCount)
            for (index in 0 until segmentCount) {
                meetingSegments.add(kotlinx.parcelize.parcelableCreator<MeetingSegmentData>().createFromParcel(parcel))
            }
            // Marker 0 yields null without reading further, while any other value reads an
            // aiUrlInfo body.
            val aiUrlInfo = if (parcel.readInt() == 0) null else NoteAiUrlInfo.CREATOR.createFromParcel(parcel)
            return NoteContent(text, imageUrls, imageTokens, webLinks, meetingSegments, aiUrlInfo)
        }

        override fun newArray(size: Int): Array<NoteContent?> {
            return arrayOfNulls(size)
        }
    }
}
