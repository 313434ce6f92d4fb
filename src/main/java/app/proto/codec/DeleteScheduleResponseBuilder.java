/*
 * Builds a DeleteScheduleResponse that holds a single required success flag.
 */
package app.proto.codec;

import axon.proto.DeleteScheduleResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class DeleteScheduleResponseBuilder extends Message.Builder<DeleteScheduleResponse, DeleteScheduleResponseBuilder> {

    public Boolean success;

    public DeleteScheduleResponseBuilder() {
        super();
    }

    @Override
    public DeleteScheduleResponse build() {
        // success is a boxed Boolean, so false is a valid value and builds normally; only a null
        // success throws, with the exception naming the success field.
        if (this.success == null) {
            throw Internal.missingRequiredFields(this.success, "success");
        }
        return new DeleteScheduleResponse(
            this.success,
            this.buildUnknownFields()
        );
    }
}
