/*
 * Receives payment-detail and shipping changes over Binder and posts tasks with traits 7 to run
 * later. Each post method captures the caller's uid while still inside the incoming call. The
 * static methods check that uid with PaymentUpdateHelper, assert the UI thread, validate the input
 * and forward it to the helper's listener. Only one accepted change can be outstanding, held in
 * helper.pendingCallback, and a change that arrives while it is set gets "Invalid state." Errors
 * go back through reportError on the app's callback.
 */
package wellenex;

import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.regex.Pattern;

import org.chromium.base.ThreadUtils;
import org.chromium.base.task.PostTask;
import org.chromium.components.payments.Address;
import org.chromium.components.payments.PaymentRequestUpdateEventListener;

public final class PaymentDetailsUpdateService extends UpdateServiceStub {

    @Override
    public final void postPaymentDetailsChange(Bundle bundle, PaymentCallback paymentCallback) {
        // Binder.getCallingUid only describes the current incoming transaction, so it must be read
        // here rather than in the posted task.
        int callingUid = Binder.getCallingUid();
        PostTask.a(new BundleChangeTask(callingUid, bundle, paymentCallback, 0), 7);
    }

    @Override
    public final void postShippingAddressChange(Bundle bundle,
                                                PaymentCallback paymentCallback) {
        int callingUid = Binder.getCallingUid();
        PostTask.a(new BundleChangeTask(callingUid, bundle, paymentCallback, 1), 7);
    }

    /**
     * Hands the bundle to the helper if the calling uid is accepted.
     */
    public static void changeShippingAddress(int callingUID, Bundle bundle,
                                             PaymentCallback paymentCallback) {
        // A rejected uid returns without touching the callback, so that caller gets no reply.
        if (!PaymentUpdateHelper.getInstance().isValidCaller(callingUID)) return;
        PaymentUpdateHelper.getInstance().applyDetailsChange(bundle, paymentCallback);
    }

    /**
     * Apply the given shipping address change.
     */
    public static void applyShippingAddress(int callingUID, Bundle bundle,
                                            PaymentCallback paymentCallback) {
        if (!PaymentUpdateHelper.getInstance().isValidCaller(callingUID)) return;
        PaymentUpdateHelper helper = PaymentUpdateHelper.getInstance();
        ThreadUtils.assertOnUiThread();
        Metrics.recorder.recordBoolean("PaymentRequest.PaymentDetailsUpdateService.ChangeShippingAddress", true);
        // A null or empty bundle is refused before any address parsing.
        if (bundle == null || bundle.isEmpty()) {
            PaymentUpdateHelper.reportError("Payment app returned invalid shipping address in response.", paymentCallback);
            return;
        }

        Address address = Address.a(bundle);
        // The country code has to be two upper-case letters.
        if (Address.k == null) {
            // The pattern is compiled on first use and cached in the shared static Address.k.
            Address.k = Pattern.compile("^[A-Z]{2}$");
        }
        // For example, "DE" passes, while "de" and "DEU" are answered with the invalid-address
        // error.
        if (!Address.k.matcher(address.a).matches()) {
            PaymentUpdateHelper.reportError("Payment app returned invalid shipping address in response.", paymentCallback);
            return;
        }
        ThreadUtils.assertOnUiThread();
        // A non-null pendingCallback means an earlier change is still awaiting its answer, so this
        // one falls through to "Invalid state."
        if (helper.pendingCallback == null) {
            PaymentRequestUpdateEventListener listener = helper.listener;
            if (listener != null) {
                PaymentAddressData addressData = new PaymentAddressData();
                addressData.country = address.a;
                addressData.addressLine = address.b;
                addressData.region = address.c;
                addressData.city = address.d;
                addressData.dependentLocality = address.e;
                addressData.postalCode = address.f;
                addressData.sortingCode = address.g;
                addressData.organization = address.h;
                addressData.recipient = address.i;
                addressData.phone = address.j;
                // The callback becomes pending only when the listener accepts the address; refusal
                // also ends in "Invalid state."
                if (listener.a(addressData)) {
                    helper.pendingCallback = paymentCallback;
                    return;
                }
            }
        }
        PaymentUpdateHelper.reportError("Invalid state.", paymentCallback);
    }

    @Override
    public final void postShippingOptionChange(String iD,
                                               PaymentCallback paymentCallback) {
        int callingUid = Binder.getCallingUid();
        PostTask.a(new androidx.activity.f(
                callingUid, iD, paymentCallback), 7);
    }

    /**
     * Apply the given shipping option change.
     */
    public static void applyShippingOption(int callingUID, String str,
                                           PaymentCallback paymentCallback) {
        if (!PaymentUpdateHelper.getInstance().isValidCaller(callingUID)) return;
        PaymentUpdateHelper helper = PaymentUpdateHelper.getInstance();
        ThreadUtils.assertOnUiThread();
        Metrics.recorder.recordBoolean("PaymentRequest.PaymentDetailsUpdateService.ChangeShippingOption", true);
        if (TextUtils.isEmpty(str)) {
            PaymentUpdateHelper.reportError("Shipping option identifier required.", paymentCallback);
            return;
        }
        ThreadUtils.assertOnUiThread();
        // Three cases end in the same error: a change already pending, no listener, or a listener
        // that refuses the option.
        if (helper.pendingCallback != null || helper.listener == null || !helper.listener.changeShippingOptionFromInvokedApp(str)) {
            PaymentUpdateHelper.reportError("Invalid state.", paymentCallback);
            return;
        }

        helper.pendingCallback = paymentCallback;
    }

}
