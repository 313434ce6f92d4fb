/*
 * Builds a FuncParamsClientInfo from five strings and a context. None of them is required, so
 * build never rejects a partly filled builder, and unset fields stay null.
 */
package app.proto.codec;

import axon.proto.FuncParamsClientInfo;

import com.squareup.wire.Message;

import okio.ByteString;

public final class TextParamsBuilder extends Message.Builder<FuncParamsClientInfo, TextParamsBuilder> {
    public String platform, userId, tenantId, botName, avatarToken;
    public ByteString context;

    @Override
    public final FuncParamsClientInfo build() {
        return new FuncParamsClientInfo(platform, userId, tenantId, botName, avatarToken, context, buildUnknownFields());
    }
}
