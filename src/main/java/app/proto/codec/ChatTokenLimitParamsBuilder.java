/*
 * Gathers chat_token, limit and an optional molten ctx, and build() creates a
 * FuncParamsXaca60caaf29397fc only when both chat_token and limit are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaca60caaf29397fc;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ChatTokenLimitParamsBuilder extends Message.Builder<FuncParamsXaca60caaf29397fc, ChatTokenLimitParamsBuilder> {
    public String chatToken;
    public Integer limit;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXaca60caaf29397fc build() {
        String str = this.chatToken;
        // missingRequiredFields names only the fields that are null. For example, with chatToken
        // set and limit null, the exception lists just "limit".
        if (str != null && this.limit != null) {
            return new FuncParamsXaca60caaf29397fc(this.chatToken, this.limit, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "chat_token", this.limit, "limit");
    }
}
