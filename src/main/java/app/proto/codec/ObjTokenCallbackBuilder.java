package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ObjTokenCallback;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ObjTokenCallback
 */
public final class ObjTokenCallbackBuilder extends Message.Builder<ObjTokenCallback, ObjTokenCallbackBuilder> {
    public String objToken;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    
    @Override
    public ObjTokenCallback build() {
        // Both fields are required. The thrown error names whichever of obj_token and callback is
        // null. moltenCtx may be null.
        if (objToken == null || callback == null) {
            throw Internal.missingRequiredFields(objToken, "obj_token", callback, "callback");
        }
        return new ObjTokenCallback(objToken, callback, moltenCtx, buildUnknownFields());
    }
}
