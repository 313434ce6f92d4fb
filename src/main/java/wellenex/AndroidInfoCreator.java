/*
 * Reads an IAndroidInfo from a parcel block that starts with an int giving the block's byte
 * length. That length is counted from before the int itself. Fields are read in a fixed order, and
 * each one only while the bytes consumed so far are still below that length, so a shorter block
 * leaves the later fields at their defaults. Afterwards the parcel position is set to the end of
 * the block, so any trailing data is skipped. newArray supplies typed arrays for reading arrays of
 * this parcelable.
 */
package wellenex;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import org.chromium.base.IAndroidInfo;

public final class AndroidInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Start of the block, taken before the length int, so the declared length covers the int
        // as well as the fields.
        int dataPosition = parcel.dataPosition();
        int readInt = parcel.readInt();
        IAndroidInfo iAndroidInfo = new IAndroidInfo();
        try {
            // A length below 4 cannot even cover the length int just read; the finally block still
            // runs and seeks to start plus that length.
            if (readInt < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            // Each guard compares bytes consumed since the start with the declared length. For
            // example, a length of 4 is used up by the length int alone, so no field is read and
            // every field keeps its default.
            if (parcel.dataPosition() - dataPosition < readInt) {
                iAndroidInfo.b = parcel.readString();
                if (parcel.dataPosition() - dataPosition < readInt) {
                    iAndroidInfo.c = parcel.readString();
                    if (parcel.dataPosition() - dataPosition < readInt) {
                        iAndroidInfo.d = parcel.readString();
                        if (parcel.dataPosition() - dataPosition < readInt) {
                            iAndroidInfo.e = parcel.readString();
                            if (parcel.dataPosition() - dataPosition < readInt) {
                                iAndroidInfo.f = parcel.readString();
                                if (parcel.dataPosition() - dataPosition < readInt) {
                                    iAndroidInfo.g = parcel.readString();
                                    if (parcel.dataPosition() - dataPosition < readInt) {
                                        iAndroidInfo.h = parcel.readString();
                                        if (parcel.dataPosition() - dataPosition < readInt) {
                                            iAndroidInfo.i = parcel.readString();
                                            if (parcel.dataPosition() - dataPosition < readInt) {
                                                iAndroidInfo.j = parcel.readString();
                                                if (parcel.dataPosition() - dataPosition < readInt) {
                                                    // The boolean is stored as an int, and any nonzero
                                                    // value reads as true.
                                                    iAndroidInfo.k = parcel.readInt() != 0;
                                                    if (parcel.dataPosition() - dataPosition < readInt) {
                                                        iAndroidInfo.l = parcel.readString();
                                                        if (parcel.dataPosition() - dataPosition < readInt) {
                                                            iAndroidInfo.m = parcel.readString();
                                                            if (parcel.dataPosition() - dataPosition < readInt) {
                                                                iAndroidInfo.n = parcel.readInt();
                                                                if (parcel.dataPosition() - dataPosition < readInt) {
                                                                    iAndroidInfo.o = parcel.readString();
                                                                    if (parcel.dataPosition() - dataPosition < readInt) {
                                                                        iAndroidInfo.p = parcel.readString();
                                                                        if (parcel.dataPosition() - dataPosition < readInt) {
                                                                            iAndroidInfo.q = parcel.readString();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return iAndroidInfo;
        } finally {
            // Runs on both the return and a thrown exception, and rejects a block end past the int
            // range. For example, dataPosition 100 with a length of Integer.MAX_VALUE - 50 throws
            // instead of wrapping around.
            if (dataPosition > Integer.MAX_VALUE - readInt) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
            // Moving to the declared end lets the next reader start after this block, even when it
            // holds fields not read here.
            parcel.setDataPosition(dataPosition + readInt);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a typed IAndroidInfo array of the requested size, as Parcelable.Creator
        // requires.
        return new IAndroidInfo[i];
    }
}
