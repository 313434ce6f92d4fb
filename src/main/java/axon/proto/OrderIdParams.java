/*
 * Immutable Wire message carrying an order_id string and opaque _molten_ctx bytes. ADAPTER turns
 * it to and from its binary form. newBuilder copies both values and any unknown fields into an
 * OrderIdRequestBuilder for building a changed copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OrderIdRequestBuilder;
import app.proto.codec.OrderIdParamsAdapter;

import okio.ByteString;

public final class OrderIdParams extends Message<OrderIdParams, OrderIdRequestBuilder> {
  /**
   * One codec for the type, passed to Message in super.
   */
  public static final ProtoAdapter<OrderIdParams> ADAPTER = new OrderIdParamsAdapter(FieldEncoding.LENGTH_DELIMITED, OrderIdParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ORDER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String order_id;

  public final ByteString _molten_ctx;

  public OrderIdParams(String order_id, ByteString _molten_ctx) {
    // Used when no unknown fields exist, as for a message built locally.
    this(order_id, _molten_ctx, ByteString.EMPTY);
  }

  public OrderIdParams(String order_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_id = order_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public OrderIdRequestBuilder newBuilder() {
    OrderIdRequestBuilder builder = new OrderIdRequestBuilder();
    builder.orderId = order_id;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields go along so the rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash; the order id is not shown.
    return OrderIdParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
