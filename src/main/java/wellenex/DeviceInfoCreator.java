/*
 * Rebuilds an IDeviceInfo from a size-prefixed parcel record by reading the int size, then a
 * string, flags stored as ints and one plain int, and stopping once the bytes read reach the
 * recorded size. Whether reading stops early, completes or throws, the parcel position is moved to
 * start plus size, so the next record is read from the right place.
 */
package wellenex;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import org.chromium.base.IDeviceInfo;

public final class DeviceInfoCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		IDeviceInfo info = new IDeviceInfo();
		int start = parcel.dataPosition();
		int size = parcel.readInt();
		// The parcelable is size-prefixed; fields beyond the recorded size keep their defaults.
		do {
			try {
				// A size under 4 cannot even cover its own length field, so the record is
				// rejected.
				if (size < 4) {
					throw new BadParcelableException("Parcelable too small");
				} else if (parcel.dataPosition() - start >= size) {
					break;
				} else {
					info.b = parcel.readString();
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					boolean value = true;
					if (parcel.readInt() == 0) {
						value = false;
					}
					info.c = value;
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					info.d = parcel.readInt() != 0;
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					info.e = parcel.readInt() != 0;
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					info.f = parcel.readInt() != 0;
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					info.g = parcel.readInt();
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					info.h = parcel.readInt() != 0;
					if (parcel.dataPosition() - start >= size) {
						break;
					}
					info.i = parcel.readInt() != 0;
				}
			} catch (Throwable throwable) {
				// Guards start + size against int overflow before seeking; for example, start 100
				// with size Integer.MAX_VALUE fails this check.
				if (start <= Integer.MAX_VALUE - size) {
					parcel.setDataPosition(start + size);
					throw throwable;
				}
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
		} while (false);
		if (start <= Integer.MAX_VALUE - size) {
			parcel.setDataPosition(start + size);
			return info;
		}
		throw new BadParcelableException("Overflow in the size of parcelable");
	}

	public final Object[] newArray(int i) {
		return new IDeviceInfo[i];
	}
}
