/*
 * Builds FuncParamsX6e9dbf7dfdcdbab3 from a connection id, which is required, and context bytes,
 * which are optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6e9dbf7dfdcdbab3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectionParamsBuilder extends Message.Builder<FuncParamsX6e9dbf7dfdcdbab3, ConnectionParamsBuilder> {
    public Long connectionId;

    public ByteString moltenCtx;

    @Override
    public final FuncParamsX6e9dbf7dfdcdbab3 build() {
        Long l = this.connectionId;
        // With connectionId null, build throws an exception naming connection_id. A null moltenCtx
        // is passed through as it is.
        if (l != null) {
            return new FuncParamsX6e9dbf7dfdcdbab3(this.connectionId, this.moltenCtx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(l, "connection_id");
    }
}
