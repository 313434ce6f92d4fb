/*
 * Collects data and ctx for FuncParamsX7ddd81440b9c908f; build throws from missingRequiredFields
 * naming data when it is null, while ctx and the unknown fields may stay empty.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX7ddd81440b9c908f;

import okio.ByteString;

public final class ByteDataBuilder extends Message.Builder<FuncParamsX7ddd81440b9c908f, ByteDataBuilder> {
    public ByteString data;
    public ByteString ctx;

    @Override
    public FuncParamsX7ddd81440b9c908f build() {
        ByteString data = this.data;
        if (data == null) {
            throw Internal.missingRequiredFields(data, "data");
        }
        return new FuncParamsX7ddd81440b9c908f(this.data, this.ctx, super.buildUnknownFields());
    }
}
