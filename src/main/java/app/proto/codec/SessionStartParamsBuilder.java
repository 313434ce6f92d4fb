package app.proto.codec;

import axon.proto.AsrEntryScene;
import axon.proto.AsrSessionType;
import axon.proto.FuncParamsXd88434e276c6bffe;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXd88434e276c6bffe.
 */
public final class SessionStartParamsBuilder extends Message.Builder {
    public MoltenFfiInstanceMsg callback;
    public AsrEntryScene entryScene;
    public ByteString moltenCtx;
    public AsrSessionType sessionType;

    @Override
    public final FuncParamsXd88434e276c6bffe build() {
        AsrSessionType asrSessionType = this.sessionType;
        if (asrSessionType == null || this.entryScene == null || this.callback == null) {
            throw Internal.missingRequiredFields(asrSessionType, "session_type", this.entryScene, "entry_scene", this.callback, "callback");
        }
        return new FuncParamsXd88434e276c6bffe(this.sessionType, this.entryScene, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
