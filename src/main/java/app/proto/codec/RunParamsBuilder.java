/*
 * Builder for RunFuncParams that gathers a skill id, file path, user id, callback and optional
 * context bytes; build rejects the message unless all four non-context fields are set.
 */
package app.proto.codec;

import axon.proto.RunFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class RunParamsBuilder extends Message.Builder<RunFuncParams, RunParamsBuilder> {

    public String skillId;
    public String filePath;
    public String userId;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public RunFuncParams build() {
        String skillId = this.skillId;
        String filePath = this.filePath;
        String userId = this.userId;
        MoltenFfiInstanceMsg callback = this.callback;
        // All four are checked at once so the exception names every missing field, e.g. a null
        // filePath and userId report "file_path" and "user_id" together.
        if (skillId == null || filePath == null || userId == null || callback == null) {
            throw Internal.missingRequiredFields(
                skillId, "skill_id",
                filePath, "file_path",
                userId, "user_id",
                callback, "callback");
        }
        return new RunFuncParams(this.skillId, this.filePath, this.userId, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
