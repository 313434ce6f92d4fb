/*
 * Builder that gathers ret, err and context bytes and builds a FuncResultFirst; build() has no
 * required fields and accepts any of them being null.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultFirst;
import axon.proto.CreateClawFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderFirst extends Message.Builder<FuncResultFirst, FuncResultBuilderFirst> {
    public FuncErrorX1ff2c8cebe4681d8 err;
    public ByteString moltenCtx;
    public CreateClawFuncReturn ret;

    @Override // com.squareup.wire.Message.Builder
    public final FuncResultFirst build() {
        // Unknown fields collected on the builder are carried into the built message.
        return new FuncResultFirst(this.ret, this.err, this.moltenCtx, buildUnknownFields());
    }
}
