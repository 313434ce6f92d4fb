/*
 * Assembles an UpdateAnyClawProfileFileResponse in which name, size and modified_time must all be
 * set.
 */
package app.proto.codec;

import axon.proto.UpdateAnyClawProfileFileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class UpdateProfileFileResponseBuilder extends Message.Builder<UpdateAnyClawProfileFileResponse, UpdateProfileFileResponseBuilder> {
    public String name;

    public Long modified_time;

    public Integer size;

    @Override
    public final UpdateAnyClawProfileFileResponse build() {
        Integer num;
        Long l;
        String str2 = this.name;
        // The constructor takes name, size, then modified_time, not the order the fields are
        // declared in. Keep that order if arguments are added.
        if (str2 != null && (num = this.size) != null && (l = this.modified_time) != null) {
            return new UpdateAnyClawProfileFileResponse(this.name, num, l, super.buildUnknownFields());
        }
        // The exception lists each of the three that is still null.
        throw Internal.missingRequiredFields(str2, "name", this.size, "size", this.modified_time, "modified_time");
    }
}
