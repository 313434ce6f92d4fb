/*
 * Listens for bond-state broadcasts and forwards bonded and unbonded transitions through static
 * TT_N calls, passing the handle value read from the owner. Only ACTION_BOND_STATE_CHANGED intents
 * are handled. A bonded device is reported with its wrapper and the wrapper's address, an unbonded
 * one with just the raw device address. Any other state, such as bonding, makes no call. When
 * assertions are enabled, both paths first check that the handle is nonzero and the address
 * non-null.
 */
package wellenex;

import TT_J.TT_N;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.chromium.device.bluetooth.wrapper.BluetoothDeviceWrapper;

/**
 * Used to receive bonding state changes for a {@link BluetoothDevice}.
 */
public final class BondStateReceiver extends BroadcastReceiver {
    public final org.chromium.device.bluetooth.b owner;

    public BondStateReceiver(org.chromium.device.bluetooth.b owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }

        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // A missing state extra reads as BOND_NONE, so such an intent is reported as an unbonding.
        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        org.chromium.device.bluetooth.b bluetoothAdapterAndroid = this.owner;
        // The wrapper is built for every handled intent, though only the bonded path passes it on.
        BluetoothDeviceWrapper classicDevice = new BluetoothDeviceWrapper(device);
        if (bondState == BluetoothDevice.BOND_BONDED) {
            long nativeBluetoothAdapterAndroid = bluetoothAdapterAndroid.a.a;
            String address = classicDevice.a();
            // With assertionsDisabled false, a zero handle or a null address throws AssertionError
            // before any call is made.
            if (!AdapterAssertions.assertionsDisabled && nativeBluetoothAdapterAndroid == 0) {
                throw new AssertionError();
            }

            if (!AdapterAssertions.assertionsDisabled && address == null) {
                throw new AssertionError("Parameter \"address\" was null. Add @Nullable to it?");
            }

            TT_N.VJOOZ(5, nativeBluetoothAdapterAndroid, address, classicDevice, true);
        }

        // This is not an else branch: after the bonded call this test fails and control reaches
        // the trailing getClass.
        if (bondState == BluetoothDevice.BOND_NONE) {
            long nativeBluetoothAdapterAndroid2 = bluetoothAdapterAndroid.a.a;
            String address2 = device.getAddress();
            if (!AdapterAssertions.assertionsDisabled && nativeBluetoothAdapterAndroid2 == 0) {
                throw new AssertionError();
            }
            if (!AdapterAssertions.assertionsDisabled && address2 == null) {
                throw new AssertionError("Parameter \"address\" was null. Add @Nullable to it?");
            }

            TT_N.VJO(85, nativeBluetoothAdapterAndroid2, address2);
            return;
        }
        // Only dereferences the owner, throwing NullPointerException if it is null.
        bluetoothAdapterAndroid.getClass();
    }
}
