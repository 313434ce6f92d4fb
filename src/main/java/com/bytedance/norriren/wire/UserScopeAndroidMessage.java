/*
 * Base for Wire messages that can also travel in an Android Parcel. Writing stores the message's
 * encoded bytes as a single byte array. newCreator wraps the adapter in a MessageCreator, passing
 * 1 where the global-scope counterpart passes 0.
 */
package com.bytedance.norriren.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import parcel.MessageCreator;

public abstract class UserScopeAndroidMessage<M extends UserScopeAndroidMessage<M, B>, B> extends UserScopeMessage<M, B> implements Parcelable {
    public UserScopeAndroidMessage(ProtoAdapter<M> protoAdapter, ByteString byteString) {
        super(protoAdapter, byteString);
    }

    public static <E> Parcelable.Creator<E> newCreator(ProtoAdapter<E> protoAdapter) {
        return new MessageCreator(protoAdapter, 1);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the reading side must decode this same byte array with a
        // matching adapter.
        parcel.writeByteArray(encode());
    }
}
