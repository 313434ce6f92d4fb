package app.proto.codec;

import axon.proto.InitSdkParams;
import axon.proto.InitSdkRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for InitSdkRequest
 */
public final class InitSdkRequestBuilder extends Message.Builder<InitSdkRequest, InitSdkRequestBuilder> {
    public InitSdkParams params;
    public ByteString moltenCtx;
    
    /**
     * Rejects a missing params before constructing the request. moltenCtx is optional and may be
     * null.
     */
    @Override
    public InitSdkRequest build() {
        if (params == null) {
            throw Internal.missingRequiredFields(params, "params");
        }
        return new InitSdkRequest(params, moltenCtx, buildUnknownFields());
    }
}
