/*
 * Builder for FuncParamsXcc799af58e30c482 holding a skill id, a callback and optional molten
 * context; build checks both required fields before constructing the message with the collected
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXcc799af58e30c482;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder5 extends Message.Builder<FuncParamsXcc799af58e30c482, CallbackParamsBuilder5> {

    public String skillId;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public FuncParamsXcc799af58e30c482 build() {
        String skillId = this.skillId;
        MoltenFfiInstanceMsg callback = this.callback;
        // If either is null, the thrown exception names only the missing ones, e.g. a null
        // callback with a set skill_id reports just "callback".
        if (skillId == null || callback == null) {
            throw Internal.missingRequiredFields(skillId, "skill_id", callback, "callback");
        }
        return new FuncParamsXcc799af58e30c482(this.skillId, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
