package app.proto.codec;

import axon.proto.FuncParamsXe00533d1638d6c72;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXe00533d1638d6c72. orderId is required and moltenCtx is optional.
 */
public final class OrderIdRequestBuilder extends Message.Builder {
    public String orderId;
    public ByteString moltenCtx;

    @Override
    public final Message build() {
        String str = this.orderId;
        // Only null fails, so an empty order id is accepted.
        if (str != null) {
            return new FuncParamsXe00533d1638d6c72(str, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "order_id");
    }
}
