/*
 * A Parcelable that bundles everything a child process launch needs: APK, Android and device info,
 * command-line arguments, file descriptors, optional RELRO info, and launch options.
 * describeContents merges the content flags of the nested Parcelables. writeToParcel writes one
 * record in a fixed field order, prefixed by its total byte length, so the reading side must use
 * exactly the same order.
 */
package org.chromium.base.process_launcher;

import android.os.Parcel;
import android.os.Parcelable;

import org.chromium.base.IAndroidInfo;
import org.chromium.base.IApkInfo;
import org.chromium.base.IDeviceInfo;
import org.chromium.base.library_loader.IRelroLibInfo;

public class IChildProcessArgs implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PhotoAlbum();
    public IApkInfo apkInfo;
    public IAndroidInfo androidInfo;
    public int serviceIndex;
    public String[] commandLineArgs;
    public IDeviceInfo deviceInfo;
    public IFileDescriptorInfo[] fileDescriptors;
    public IRelroLibInfo relroInfo;
    public boolean useSandbox;
    public int processType;
    public int launchFlags;
    public long launchId;

    public IChildProcessArgs() {
        useSandbox = false;
        processType = 0;
        launchFlags = 0;
        launchId = 0L;
        serviceIndex = 0;
    }

    /** Combines the content flags of a Parcelable or of every element of an array. */
    public static int combineContentsFlags(Object object) {
        // A null object, or one that is neither an array nor a Parcelable, adds no flags.
        int flags = 0;
        if (object == null) {
            return 0;
        }
        // Arrays are handled element by element, recursing into nested arrays. For two file
        // descriptor infos where only one holds a descriptor, the result is that one's flags OR 0.
        if (object instanceof Object[]) {
            int combined = 0;
            for (Object element : (Object[]) object) {
                combined |= IChildProcessArgs.combineContentsFlags(element);
            }
            return combined;
        }
        if (object instanceof Parcelable) {
            flags = ((Parcelable) object).describeContents();
        }
        return flags;
    }

    @Override
    public final int describeContents() {
        // commandLineArgs is left out because plain strings carry no content flags.
        return IChildProcessArgs.combineContentsFlags(apkInfo)
                | IChildProcessArgs.combineContentsFlags(androidInfo)
                | IChildProcessArgs.combineContentsFlags(deviceInfo)
                | IChildProcessArgs.combineContentsFlags(fileDescriptors)
                | IChildProcessArgs.combineContentsFlags(relroInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Same length-prefixed layout as the nested records: a placeholder int now, patched at the
        // end.
        int startPosition = parcel.dataPosition();
        // Placeholder for the size, filled in below.
        parcel.writeInt(0);
        // Each optional nested object is written as a 1 or 0 presence marker, followed by the
        // object only when it is present.
        if (apkInfo != null) {
            parcel.writeInt(1);
            apkInfo.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        if (androidInfo != null) {
            parcel.writeInt(1);
            androidInfo.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        // The boolean is stored as an int, 1 or 0.
        parcel.writeInt(useSandbox ? 1 : 0);
        parcel.writeInt(processType);
        // writeStringArray records a null array as length -1, so null and empty stay distinct.
        parcel.writeStringArray(commandLineArgs);
        parcel.writeInt(launchFlags);
        parcel.writeLong(launchId);
        if (deviceInfo != null) {
            parcel.writeInt(1);
            deviceInfo.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        // writeTypedArray writes -1 for a null array and a per-element marker, so null entries
        // survive.
        parcel.writeTypedArray(fileDescriptors, flags);
        if (relroInfo != null) {
            parcel.writeInt(1);
            relroInfo.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        // serviceIndex is the last field, so a reader must consume all the earlier fields before
        // reaching it.
        parcel.writeInt(serviceIndex);
        // The patched length includes the 4-byte prefix, measured from startPosition to the end of
        // serviceIndex.
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }
}
