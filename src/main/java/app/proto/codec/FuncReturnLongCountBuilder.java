/*
 * Builds FuncReturnXffbe0392fd206698 from a required Long ret and optional molten context bytes.
 * build throws an error naming ret only when it is null; any numeric value, zero included, passes.
 */
package app.proto.codec;

import axon.proto.FuncReturnXffbe0392fd206698;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnLongCountBuilder extends Message.Builder<FuncReturnXffbe0392fd206698, FuncReturnLongCountBuilder> {
   public ByteString moltenCtx;
   public Long ret;

    @Override
    public final FuncReturnXffbe0392fd206698 build() {
        if (this.ret != null) {
            return new FuncReturnXffbe0392fd206698(this.ret, this.moltenCtx, this.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
    }
}
