/*
 * Packages a characteristic wrapper and a status code so that a later run() hands both to a method
 * of the d_2 object captured at construction.
 */
package evsatia;

import org.chromium.device.bluetooth.d_2;
import org.chromium.device.bluetooth.wrapper.BluetoothGattCharacteristicWrapper;

public final class CharacteristicRunnable implements Runnable {

    public final BluetoothGattCharacteristicWrapper mCharacteristic;

    public final d_2 mSelf;

    public final int mArgument;

    public final int mStatusCode;

    public CharacteristicRunnable(d_2 self, BluetoothGattCharacteristicWrapper characteristic, int status, int argument) {
        mArgument = argument;

        mSelf = self;

        mCharacteristic = characteristic;
        mStatusCode = status;
    }

    @Override
    public final void run() {
        // Selector 0 calls b and every other value calls a, the reverse of DescriptorRunnable's
        // mapping, so the selector values are not interchangeable between the two classes.
        switch (mArgument) {
            case 0:
                mSelf.b(mCharacteristic, mStatusCode);
                break;
            default:
                mSelf.a(mCharacteristic, mStatusCode);
        }
    }
}
