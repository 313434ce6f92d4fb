/*
 * Builds a FuncParamsValue from a token and a context without checking either, so both may be null
 * in the result.
 */
package app.proto.codec;

import axon.proto.FuncParamsValue;

import com.squareup.wire.Message;

import okio.ByteString;

public final class TokenRequestBuilder extends Message.Builder<FuncParamsValue, TokenRequestBuilder> {
    public String token;
    public ByteString context;

    @Override
    public final FuncParamsValue build() {
        return new FuncParamsValue(token, context, buildUnknownFields());
    }
}
