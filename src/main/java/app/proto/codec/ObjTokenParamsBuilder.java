/*
 * Gathers the fields of an ObjTokenParams and builds it once objToken, shareStatus and callback
 * are all set. moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ObjTokenParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObjTokenParamsBuilder extends Message.Builder<ObjTokenParams, ObjTokenParamsBuilder> {
    public String objToken;
    public String shareStatus;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final ObjTokenParams build() {
        String objTokenVal = this.objToken;
        String shareStatusVal = this.shareStatus;
        MoltenFfiInstanceMsg callbackVal = this.callback;
        // The three required fields are checked together, so the thrown exception lists every
        // missing name at once. For example, it names both share_status and callback when only
        // objToken was set.
        if (objTokenVal == null || shareStatusVal == null || callbackVal == null) {
            throw Internal.missingRequiredFields(objTokenVal, "obj_token", shareStatusVal, "share_status", callbackVal, "callback");
        }
        return new ObjTokenParams(this.objToken, this.shareStatus, this.callback, moltenCtx, buildUnknownFields());
    }
}
