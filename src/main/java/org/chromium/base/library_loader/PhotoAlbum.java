package org.chromium.base.library_loader;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * IRelroLibInfo's Parcelable.Creator: reads the record that IRelroLibInfo.writeToParcel writes (its
 * size first, then the fields in order) and leaves the parcel after the whole record.
 */
public final class PhotoAlbum implements Parcelable.Creator<IRelroLibInfo> {
    @Override
    public IRelroLibInfo createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();
        IRelroLibInfo info = new IRelroLibInfo();
        info.libName = parcel.readString();
        info.relroStart = parcel.readLong();
        info.relroSize = parcel.readLong();
        info.loadAddress = parcel.readLong();
        info.loadSize = parcel.readLong();
        if (parcel.readInt() != 0) {
            info.relroFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        }
        parcel.setDataPosition(start + size);
        return info;
    }

    @Override
    public IRelroLibInfo[] newArray(int size) {
        return new IRelroLibInfo[size];
    }
}
