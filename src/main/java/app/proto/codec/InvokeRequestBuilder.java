package app.proto.codec;

import axon.proto.FuncParamsX7019a31ff9c39e4f;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class InvokeRequestBuilder extends Message.Builder<FuncParamsX7019a31ff9c39e4f, InvokeRequestBuilder> {
    public String requestId;
    public String actionJson;
    public ByteString context;

    @Override
    public final FuncParamsX7019a31ff9c39e4f build() {
        // request_id and action_json are required, and build throws naming whichever are null.
        // context may stay null.
        if (requestId == null || actionJson == null) {
            throw Internal.missingRequiredFields(requestId, "request_id", actionJson, "action_json");
        }
        return new FuncParamsX7019a31ff9c39e4f(requestId, actionJson, context, buildUnknownFields());
    }
}
