/*
 * Builds FuncParamsX27a5388f8bbedf5f from a required title and an optional _molten_ctx, and
 * carries over the unknown fields collected on the builder. An empty title passes; only null
 * fails.
 */
package app.proto.codec;

import axon.proto.FuncParamsX27a5388f8bbedf5f;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTitleBuilder extends Message.Builder<FuncParamsX27a5388f8bbedf5f, FuncParamsTitleBuilder> {
    public ByteString _molten_ctx;
    public String title;

    @Override
    public final FuncParamsX27a5388f8bbedf5f build() {
        if (this.title != null) {
            return new FuncParamsX27a5388f8bbedf5f(this.title, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.title, "title");
    }
}
