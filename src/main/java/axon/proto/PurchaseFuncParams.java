/*
 * Immutable Wire message carrying purchase details as three strings, a purchase token, a
 * subscription id and a Google order id, together with an opaque context. Values come in unchanged
 * through the constructors or adapter decoding. newBuilder copies them and the unknown fields into
 * a builder for modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PurchaseFuncParamsBuilder;
import app.proto.codec.PurchaseParamsAdapter;

import okio.ByteString;

public final class PurchaseFuncParams extends Message<PurchaseFuncParams, PurchaseFuncParamsBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<PurchaseFuncParams> ADAPTER = new PurchaseParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
      PurchaseFuncParams.class);

  /**
   * All three string defaults are empty; none is substituted when a constructor receives null.
   */
  public static final String DEFAULT_PURCHASE_TOKEN = "";

  public static final String DEFAULT_SUBSCRIPTION_ID = "";

  public static final String DEFAULT_GOOGLE_ORDER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final String purchase_token;
  public final String subscription_id;
  public final String google_order_id;

  public PurchaseFuncParams(String purchase_token, String subscription_id, String google_order_id,
      ByteString _molten_ctx) {
    this(purchase_token, subscription_id, google_order_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Reports only the class name and hash, so the purchase token does not appear when the object
    // is printed.
    return PurchaseFuncParams.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public PurchaseFuncParams(String purchase_token, String subscription_id, String google_order_id, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.purchase_token = purchase_token;
    this.subscription_id = subscription_id;
    this.google_order_id = google_order_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PurchaseFuncParamsBuilder newBuilder() {
    PurchaseFuncParamsBuilder builder = new PurchaseFuncParamsBuilder();
    // Each snake-case field maps to its camel-case builder twin; a new field needs a line here
    // too, or newBuilder leaves it out.
    builder.purchaseToken = this.purchase_token;
    builder.subscriptionId = this.subscription_id;
    builder.googleOrderId = this.google_order_id;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
