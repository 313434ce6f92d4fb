package org.chromium.base.process_launcher;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * IFileDescriptorInfo's Parcelable.Creator: reads the record that IFileDescriptorInfo.writeToParcel
 * writes (its size first, then the fields in order) and leaves the parcel after the whole record.
 */
public final class AssistantTabBarKt implements Parcelable.Creator<IFileDescriptorInfo> {
    @Override
    public IFileDescriptorInfo createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();
        IFileDescriptorInfo info = new IFileDescriptorInfo();
        info.id = parcel.readInt();
        if (parcel.readInt() != 0) {
            info.fd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        }
        info.offset = parcel.readLong();
        info.size = parcel.readLong();
        parcel.setDataPosition(start + size);
        return info;
    }

    @Override
    public IFileDescriptorInfo[] newArray(int size) {
        return new IFileDescriptorInfo[size];
    }
}
