/*
 * Stand-in for the Play Store's billing service (com.android.vending), which the Play Billing
 * library (com.android.billingclient 7.1.1, the real one) binds to with the action
 * com.android.vending.billing.InAppBillingService.BIND. The store can't be had here, so this binder
 * speaks that service's protocol (com.android.vending.billing.IInAppBillingService) for the calls
 * the app makes: it reports billing as supported, lists the subscriptions of its catalog with their
 * base plans and prices, returns the purchases it holds for a type and acknowledges them. It answers
 * unpaid: it holds no purchase until a test's own call to purchase(...) makes one, and the app's
 * buy flow is answered BILLING_UNAVAILABLE, since no payment can be made on this machine.
 * The engine stand-in's BillingVm checks receipts against find(token).
 * The host (or a test) registers it for bindService; see BIND_ACTION, COMPONENT.
 */
package standin.billing;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class PlayStore extends Binder {
    public static final String PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final ComponentName COMPONENT =
            new ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService");
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_NOT_OWNED = 8;

    /** purchaseState as the store writes it in a purchase's JSON. */
    public static final int STATE_PURCHASED = 0;
    public static final int STATE_PENDING = 4;

    private static final PlayStore INSTANCE = new PlayStore();

    public static PlayStore get() {
        return INSTANCE;
    }

    /** A base plan of a subscription in the catalog. */
    public static final class BasePlan {
        public final String basePlanId;
        public final String billingPeriod;
        public final long priceMicros;
        public final String currency;

        BasePlan(String basePlanId, String billingPeriod, long priceMicros, String currency) {
            this.basePlanId = basePlanId;
            this.billingPeriod = billingPeriod;
            this.priceMicros = priceMicros;
            this.currency = currency;
        }
    }

    /** A purchase the store holds. */
    public static final class Purchase {
        public final String productId;
        public final String orderId;
        public final String purchaseToken;
        public final String obfuscatedAccountId;
        public final String packageName;
        public final long purchaseTime;
        public volatile int purchaseState;
        public volatile boolean acknowledged;

        Purchase(String productId, String obfuscatedAccountId, String packageName, int purchaseState) {
            this.productId = productId;
            this.obfuscatedAccountId = obfuscatedAccountId;
            this.packageName = packageName;
            this.purchaseState = purchaseState;
            this.orderId = "GPA." + UUID.randomUUID().toString().substring(0, 18).toUpperCase(Locale.ROOT);
            this.purchaseToken = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            this.purchaseTime = System.currentTimeMillis();
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("orderId", orderId);
            json.put("packageName", packageName);
            json.put("productId", productId);
            json.put("purchaseTime", purchaseTime);
            json.put("purchaseState", purchaseState);
            json.put("purchaseToken", purchaseToken);
            json.put("quantity", 1);
            json.put("acknowledged", acknowledged);
            json.put("autoRenewing", true);
            if (obfuscatedAccountId != null) json.put("obfuscatedAccountId", obfuscatedAccountId);
            return json;
        }
    }

    /** Subscriptions the store lists (its console's catalog): product id to base plans. */
    private final Map<String, List<BasePlan>> catalog = new LinkedHashMap<>();
    private final List<Purchase> purchases = new ArrayList<>();

    private PlayStore() {
        addSubscription("mirozo_plus", "plus-monthly", "P1M", 9_990_000L, "USD");
        addSubscription("mirozo_plus", "plus-yearly", "P1Y", 99_990_000L, "USD");
    }

    public synchronized void addSubscription(String productId, String basePlanId, String billingPeriod,
                                             long priceMicros, String currency) {
        catalog.computeIfAbsent(productId, k -> new ArrayList<>())
                .add(new BasePlan(basePlanId, billingPeriod, priceMicros, currency));
    }

    /**
     * Makes a purchase of a subscription as if the account had paid for it (or, with pending, as
     * if its payment were still awaited). Only tests call this; the app's buy flow cannot.
     */
    public synchronized Purchase purchase(String packageName, String productId, String obfuscatedAccountId, boolean pending) {
        if (!catalog.containsKey(productId)) throw new IllegalArgumentException("not in the catalog: " + productId);
        Purchase p = new Purchase(productId, obfuscatedAccountId, packageName, pending ? STATE_PENDING : STATE_PURCHASED);
        purchases.add(p);
        return p;
    }

    /** The purchase with this token, or null: what a receipt check asks the store. */
    public synchronized Purchase find(String purchaseToken) {
        for (Purchase p : purchases) {
            if (p.purchaseToken.equals(purchaseToken)) return p;
        }
        return null;
    }

    /** The catalog's subscriptions and their base plans, as the console lists them to the app's server. */
    public synchronized Map<String, List<BasePlan>> catalog() {
        Map<String, List<BasePlan>> copy = new LinkedHashMap<>();
        catalog.forEach((id, plans) -> copy.put(id, new ArrayList<>(plans)));
        return copy;
    }

    /** Forgets every purchase (a new device). */
    public synchronized void clearPurchases() {
        purchases.clear();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code < 1 || code > 902 || (code > 12 && code < 901)) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        switch (code) {
            case 1: // isBillingSupported(api, package, type)
                writeInt(reply, supported(data.readString()));
                return true;
            case 10: { // isBillingSupportedExtraParams(api, package, type, extras)
                String type = data.readString();
                readBundle(data);
                writeInt(reply, supported(type));
                return true;
            }
            case 2: { // getSkuDetails(api, package, type, skus)
                String type = data.readString();
                writeBundle(reply, productDetails(type, readBundle(data)));
                return true;
            }
            case 901: { // getSkuDetailsExtraParams(api, package, type, skus, extras)
                String type = data.readString();
                Bundle skus = readBundle(data);
                readBundle(data);
                writeBundle(reply, productDetails(type, skus));
                return true;
            }
            case 4: // getPurchases(api, package, type, continuationToken)
            case 11: { // getPurchasesExtraParams(api, package, type, continuationToken, extras)
                String type = data.readString();
                data.readString();
                writeBundle(reply, ownedPurchases(packageName, type));
                return true;
            }
            case 902: { // acknowledgePurchaseExtraParams(api, package, token, extras)
                String token = data.readString();
                writeBundle(reply, acknowledge(packageName, token));
                return true;
            }
            case 3: // getBuyIntent(api, package, sku, type, payload)
            case 8: // getBuyIntentExtraParams(api, package, sku, type, payload, extras)
                writeBundle(reply, result(BILLING_UNAVAILABLE,
                        "The Play Store stand-in takes no payments; purchases are made only by tests."));
                return true;
            case 5: // consumePurchase(api, package, token)
                writeInt(reply, ITEM_NOT_OWNED);
                return true;
            case 12: // consumePurchaseExtraParams(api, package, token, extras)
                writeBundle(reply, result(ITEM_NOT_OWNED, "Subscriptions are not consumed."));
                return true;
            default:
                writeBundle(reply, result(DEVELOPER_ERROR, "Not supported by the Play Store stand-in: " + code));
                return true;
        }
    }

    private static int supported(String type) {
        return "subs".equals(type) || "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
    }

    private synchronized Bundle productDetails(String type, Bundle skus) {
        ArrayList<String> ids = skus == null ? null : skus.getStringArrayList("ITEM_ID_LIST");
        if (ids == null) return result(DEVELOPER_ERROR, "ITEM_ID_LIST is missing");
        ArrayList<String> details = new ArrayList<>();
        if ("subs".equals(type)) {
            for (String id : ids) {
                List<BasePlan> plans = catalog.get(id);
                if (plans == null) continue;
                try {
                    details.add(productJson(id, plans).toString());
                } catch (JSONException e) {
                    return result(DEVELOPER_ERROR, e.getMessage());
                }
            }
        }
        Bundle bundle = result(OK, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private static JSONObject productJson(String productId, List<BasePlan> plans) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        json.put("type", "subs");
        json.put("title", productId);
        json.put("name", productId);
        json.put("description", productId);
        json.put("skuDetailsToken", "details-" + productId);
        JSONArray offers = new JSONArray();
        for (BasePlan plan : plans) {
            JSONObject phase = new JSONObject();
            phase.put("billingPeriod", plan.billingPeriod);
            phase.put("priceCurrencyCode", plan.currency);
            phase.put("formattedPrice", format(plan.priceMicros, plan.currency));
            phase.put("priceAmountMicros", plan.priceMicros);
            phase.put("recurrenceMode", 1);
            phase.put("billingCycleCount", 0);
            JSONObject offer = new JSONObject();
            offer.put("basePlanId", plan.basePlanId);
            offer.put("offerIdToken", "offer-" + productId + "-" + plan.basePlanId);
            offer.put("pricingPhases", new JSONArray().put(phase));
            offer.put("offerTags", new JSONArray());
            offers.put(offer);
        }
        json.put("subscriptionOfferDetails", offers);
        return json;
    }

    private static String format(long micros, String currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currency));
        return format.format(micros / 1_000_000.0);
    }

    private synchronized Bundle ownedPurchases(String packageName, String type) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if ("subs".equals(type)) {
            for (Purchase p : purchases) {
                if (!p.packageName.equals(packageName)) continue;
                try {
                    data.add(p.toJson().toString());
                } catch (JSONException e) {
                    return result(DEVELOPER_ERROR, e.getMessage());
                }
                items.add(p.productId);
                signatures.add("");
            }
        }
        Bundle bundle = result(OK, "");
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    private synchronized Bundle acknowledge(String packageName, String token) {
        Purchase p = find(token);
        if (p == null || !p.packageName.equals(packageName)) return result(ITEM_NOT_OWNED, "Unknown purchase token");
        if (p.purchaseState != STATE_PURCHASED) return result(DEVELOPER_ERROR, "The purchase is not paid yet");
        p.acknowledged = true;
        return result(OK, "");
    }

    private static Bundle result(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static void writeInt(Parcel reply, int value) {
        reply.writeNoException();
        reply.writeInt(value);
    }

    private static void writeBundle(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
    }
}
