/*
 * Rebuilds child-process arguments from a parcel in writeToParcel's order: a size prefix, then
 * each field, with apkInfo, androidInfo, deviceInfo and relroInfo each behind an int presence
 * flag.
 */
package org.chromium.base.process_launcher;

import android.os.Parcel;
import android.os.Parcelable;

import org.chromium.base.IAndroidInfo;
import org.chromium.base.IApkInfo;
import org.chromium.base.IDeviceInfo;
import org.chromium.base.library_loader.IRelroLibInfo;

import wellenex.AndroidInfoCreator;
import wellenex.DeviceInfoCreator;

/**
 * IChildProcessArgs's Parcelable.Creator: reads the record that IChildProcessArgs.writeToParcel
 * writes (its size first, then the fields in order, each nested record after a presence flag) and
 * leaves the parcel after the whole record.
 */
public final class PhotoAlbum implements Parcelable.Creator<IChildProcessArgs> {
    @Override
    public IChildProcessArgs createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();
        IChildProcessArgs args = new IChildProcessArgs();
        if (parcel.readInt() != 0) {
            // The APK record is skipped rather than read: its own size prefix, counted from
            // apkStart, moves the position past it, and an empty IApkInfo marks it as present.
            int apkStart = parcel.dataPosition();
            parcel.setDataPosition(apkStart + parcel.readInt());
            args.apkInfo = new IApkInfo();
        }
        if (parcel.readInt() != 0) {
            args.androidInfo = (IAndroidInfo) new AndroidInfoCreator().createFromParcel(parcel);
        }
        args.useSandbox = parcel.readInt() != 0;
        args.processType = parcel.readInt();
        args.commandLineArgs = parcel.createStringArray();
        args.launchFlags = parcel.readInt();
        args.launchId = parcel.readLong();
        if (parcel.readInt() != 0) {
            args.deviceInfo = (IDeviceInfo) new DeviceInfoCreator().createFromParcel(parcel);
        }
        // createTypedArray reads a count, then each element behind its own presence flag; a count
        // of -1 yields null.
        args.fileDescriptors = (IFileDescriptorInfo[]) parcel.createTypedArray(IFileDescriptorInfo.CREATOR);
        if (parcel.readInt() != 0) {
            args.relroInfo = new org.chromium.base.library_loader.PhotoAlbum().createFromParcel(parcel);
        }
        args.serviceIndex = parcel.readInt();
        // Lands at the record's end whatever was read, so later parcel data lines up; e.g. start
        // 40 and size 120 give position 160.
        parcel.setDataPosition(start + size);
        return args;
    }

    @Override
    public IChildProcessArgs[] newArray(int size) {
        return new IChildProcessArgs[size];
    }
}
