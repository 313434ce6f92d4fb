/*
 * Builds OrderIdParams from the collected fields, failing while orderId is null.
 */
package app.proto.codec;

import axon.proto.OrderIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for OrderIdParams. orderId is required and moltenCtx is optional.
 */
public final class OrderIdRequestBuilder extends Message.Builder<OrderIdParams, OrderIdRequestBuilder> {
    public String orderId;
    public ByteString moltenCtx;

    @Override
    public final OrderIdParams build() {
        String str = this.orderId;
        if (str != null) {
            return new OrderIdParams(str, this.moltenCtx, buildUnknownFields());
        }
        // The error uses the wire name order_id rather than the Java field name orderId.
        throw Internal.missingRequiredFields(str, "order_id");
    }
}
