package app.proto.codec;

import axon.proto.FuncParamsToken;

import com.squareup.wire.Message;

import okio.ByteString;

public final class TokenRequestBuilder extends Message.Builder {
    public String token;
    public ByteString context;

    /**
     * Nothing is checked: token and context may both be null.
     */
    @Override
    public final Message build() {
        return new FuncParamsToken(token, context, buildUnknownFields());
    }
}
