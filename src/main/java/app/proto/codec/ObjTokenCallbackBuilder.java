/*
 * Collects the parts of a FuncParamsXa69691abd9a59be0 and builds it. Building requires both
 * objToken and callback to be set; moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.FuncParamsXa69691abd9a59be0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXa69691abd9a59be0
 */
public final class ObjTokenCallbackBuilder extends Message.Builder<FuncParamsXa69691abd9a59be0, ObjTokenCallbackBuilder> {
    public String objToken;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    
    @Override
    public FuncParamsXa69691abd9a59be0 build() {
        if (objToken == null || callback == null) {
            // Both name and value pairs are passed so the error can report whichever of obj_token
            // and callback is null, or both.
            throw Internal.missingRequiredFields(objToken, "obj_token", callback, "callback");
        }
        return new FuncParamsXa69691abd9a59be0(objToken, callback, moltenCtx, buildUnknownFields());
    }
}
