/*
 * Builds FuncParamsX371d3c50fb6c1afc from a required sourceId and an optional moltenCtx byte
 * string.
 */
package app.proto.codec;

import axon.proto.FuncParamsX371d3c50fb6c1afc;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SourceParamsBuilder extends Message.Builder<FuncParamsX371d3c50fb6c1afc, SourceParamsBuilder> {

    public String sourceId;

    public ByteString moltenCtx;

    public SourceParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX371d3c50fb6c1afc build() {
        // Only sourceId is checked, and the exception calls it source_id. moltenCtx goes through
        // to the constructor whether it is set or null.
        if (this.sourceId == null) {
            throw Internal.missingRequiredFields(this.sourceId, "source_id");
        }
        return new FuncParamsX371d3c50fb6c1afc(
            this.sourceId,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
