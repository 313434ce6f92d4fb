/*
 * Builds a FuncParamsX7577821c7827796a from a required task id and callback instance, plus an
 * optional context blob and unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX7577821c7827796a;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TaskCallbackParamsBuilder extends Message.Builder<FuncParamsX7577821c7827796a, TaskCallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;

    public ByteString moltenCtx;

    public String taskId;

    @Override
    public final FuncParamsX7577821c7827796a build() {
        String str = this.taskId;
        // Both taskId and callback must be non-null; the error lists whichever are missing.
        if (str == null || this.callback == null) {
            throw Internal.missingRequiredFields(str, "task_id", this.callback, "callback");
        }
        return new FuncParamsX7577821c7827796a(this.taskId, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
