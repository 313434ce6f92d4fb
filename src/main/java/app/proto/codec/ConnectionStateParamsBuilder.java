/*
 * Builds a FuncParamsXcd1d741f37e9e7b3 from a handle id, an AsrConnectionState and an optional
 * molten context, and refuses to build unless the first two are both set.
 */
package app.proto.codec;

import axon.proto.AsrConnectionState;
import axon.proto.FuncParamsXcd1d741f37e9e7b3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectionStateParamsBuilder extends Message.Builder<FuncParamsXcd1d741f37e9e7b3, ConnectionStateParamsBuilder> {
    public String handleId;
    public ByteString moltenCtx;
    public AsrConnectionState state;

    @Override
    public final FuncParamsXcd1d741f37e9e7b3 build() {
        String str = this.handleId;
        // When both are missing, a single exception names handle_id and state together.
        if (str == null || this.state == null) {
            throw Internal.missingRequiredFields(str, "handle_id", this.state, "state");
        }
        return new FuncParamsXcd1d741f37e9e7b3(this.handleId, this.state, this.moltenCtx, buildUnknownFields());
    }
}
