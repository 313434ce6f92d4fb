/*
 * Packages a descriptor wrapper and a status code so that a later run() passes both to one of two
 * methods on the captured d_2 object.
 */
package evsatia;

import org.chromium.device.bluetooth.d_2;
import org.chromium.device.bluetooth.wrapper.BluetoothGattDescriptorWrapper;

public final class DescriptorRunnable implements Runnable {
    public final int mArgument;
    public final BluetoothGattDescriptorWrapper mDescriptorField;
    public final d_2 mSelf;
    public final int mStatusCode;
    public DescriptorRunnable(d_2 self, BluetoothGattDescriptorWrapper descriptor, int status, int argument) {
        mArgument = argument;
        mSelf = self;
        mDescriptorField = descriptor;
        mStatusCode = status;
    }
    @Override
    public final void run() {
        // Selector 0 calls a and any other value calls b; all four fields are final, so the choice
        // and the arguments are fixed when the runnable is created.
        switch (mArgument) {
            case 0:
                mSelf.a(mDescriptorField, mStatusCode);
                break;
            default:
                mSelf.b(mDescriptorField, mStatusCode);
                break;
        }
    }
}
