/*
 * Supplier that reads a value from one stored object, with an int fixed at construction deciding
 * what type that object is cast to and which call produces the value.
 */
package evsatia;

import android.view.View;

import java.util.function.Supplier;

import org.chromium.android_webview.AwContentsLifecycleNotifier;
import org.chromium.device.bluetooth.wrapper.BluetoothAdapterWrapper;

import wellenex.ValueProvider;
import wellenex.ValueSource;
import wellenex.ViewValues;

public final class LazySupplier implements Supplier {
    public final int mArgument;
    public final Object mSupplierField;

    public LazySupplier(Object supplierField, int argument) {
        mArgument = argument;
        mSupplierField = supplierField;
    }

    /**
     * Nothing is cached: each get() repeats the call, and an object whose type does not match
     * mArgument fails with ClassCastException.
     */
    @Override
    public final Object get() {
        // mArgument selects which kind of object mSupplierField holds and how its value is read
        switch (mArgument) {
            case 0:
                return ((BluetoothAdapterWrapper)mSupplierField).d();
            case 1:
                return ((AwContentsLifecycleNotifier)mSupplierField).a();
            case 2:
                return ViewValues.fromView(((View)mSupplierField));
            case 3:
                return ((ValueSource)mSupplierField).getValue();
            // Any value outside 0 to 3 treats the object as a ValueProvider.
            default:
                return ((ValueProvider)mSupplierField).provideValue();
        }
    }
}
