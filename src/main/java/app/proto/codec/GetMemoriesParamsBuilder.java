/*
 * Collects the parts of a FuncParamsGetMemories and builds it. Building throws while
 * memoriesResponse is null; moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsGetMemories;
import axon.proto.GetMemoriesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsGetMemories
 */
public final class GetMemoriesParamsBuilder extends Message.Builder<FuncParamsGetMemories, GetMemoriesParamsBuilder> {
    public GetMemoriesResponse memoriesResponse;
    public ByteString moltenCtx;
    
    @Override
    public FuncParamsGetMemories build() {
        if (memoriesResponse == null) {
            // The error reports the name "response", not memoriesResponse, so that is the name
            // callers will see when this check fails.
            throw Internal.missingRequiredFields(memoriesResponse, "response");
        }
        return new FuncParamsGetMemories(memoriesResponse, moltenCtx, buildUnknownFields());
    }
}
