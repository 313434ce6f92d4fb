package wellenex;

import android.os.IInterface;

/**
 * Binder callback of a payment app that receives the outcome of a details update.
 */
public interface PaymentCallback extends IInterface {
}
