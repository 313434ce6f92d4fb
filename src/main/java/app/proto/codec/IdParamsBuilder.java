/*
 * Builds an IdParams message from an id, optional context bytes and any collected unknown fields,
 * throwing an exception that names the id field when id is null.
 */
package app.proto.codec;

import axon.proto.IdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class IdParamsBuilder extends Message.Builder<IdParams, IdParamsBuilder> {
    public String id;
    public ByteString moltenCtx;

    @Override
    public final IdParams build() {
        String str = this.id;
        if (str != null) {
            return new IdParams(this.id, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "id");
    }
}
