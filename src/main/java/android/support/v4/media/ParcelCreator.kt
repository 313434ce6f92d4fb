/*
 * Turns parcel data back into objects for fifteen parcelable types, choosing the type by the kind
 * value fixed when the creator is built. createFromParcel and newArray switch on the same kind, so
 * each number must name the same type in both. Kinds 0 to 13 each map to one type, and any other
 * value falls through to the core SpPair.
 */
package android.support.v4.media

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.os.ResultReceiver
import coil.memory.MemoryCache
import com.bytedance.apm.util.SpPair
import com.bytedance.notification.extra.ProxyNotificationExtra
import com.bytedance.notification.extra.PushNotificationExtra
import java.util.LinkedHashMap

/**
 * Chooses the branch in both methods; unknown values quietly use the else branch instead of
 * failing.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> MediaBrowserCompat.MediaItem(parcel)
        // Reads a framework MediaDescription first, then converts it to the compat form.
        1 -> MediaDescriptionCompat.fromMediaDescription(
            MediaDescription.CREATOR.createFromParcel(
                parcel
            )
        )
        2 -> MediaMetadataCompat(parcel)
        // Reads the int and then the float, so the writer must write them in that order.
        3 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        4 -> MediaSessionCompat.QueueItem(parcel)
        5 -> MediaSessionCompat.ResultReceiverWrapper(parcel)
        // Passes a null class loader, so the nested parcelable is read with the default loader.
        6 -> MediaSessionCompat.Token(parcel.readParcelable<Parcelable?>(null))
        7 -> ParcelableVolumeInfo(parcel)
        8 -> PlaybackStateCompat(parcel)
        9 -> ResultReceiver(parcel)
        10 -> SpPair(parcel)
        11 -> {
            // The layout is the key, a count, then that many name/value string pairs: "k", 2, "a",
            // "1", "b", "2" gives Key("k", {a=1, b=2}); a null string throws, and a repeated name
            // keeps its last value.
            val key = parcel.readString()!!
            val size = parcel.readInt()
            val extras: MutableMap<String, String> = LinkedHashMap(size)
            for (i in 0 until size) {
                val name = parcel.readString()!!
                val value = parcel.readString()!!
                extras[name] = value
            }
            MemoryCache.Key(key, extras)
        }
        12 -> ProxyNotificationExtra(parcel)
        13 -> PushNotificationExtra(parcel)
        else -> com.bytedance.apm.core.SpPair(parcel)
    }

    /**
     * Gives a null-filled array of the type that matches kind in createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        1 -> arrayOfNulls<MediaDescriptionCompat>(size)
        2 -> arrayOfNulls<MediaMetadataCompat>(size)
        3 -> arrayOfNulls<RatingCompat>(size)
        4 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        5 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
        6 -> arrayOfNulls<MediaSessionCompat.Token>(size)
        7 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        8 -> arrayOfNulls<PlaybackStateCompat>(size)
        9 -> arrayOfNulls<ResultReceiver>(size)
        10 -> arrayOfNulls<SpPair>(size)
        11 -> arrayOfNulls<MemoryCache.Key>(size)
        12 -> arrayOfNulls<ProxyNotificationExtra>(size)
        13 -> arrayOfNulls<PushNotificationExtra>(size)
        else -> arrayOfNulls<com.bytedance.apm.core.SpPair>(size)
    }
}
