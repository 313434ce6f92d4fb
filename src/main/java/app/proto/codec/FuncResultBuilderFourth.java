/*
 * Builder that collects an optional FuncReturnFileShareInfo, an optional error and context bytes
 * and produces a FuncResultX95b00b77e2c04018 without checking any field.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX95b00b77e2c04018;
import axon.proto.FuncReturnFileShareInfo;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderFourth extends Message.Builder<FuncResultX95b00b77e2c04018, FuncResultBuilderFourth> {
    public FuncErrorXeced0ab617acf7e1 err;
    public ByteString moltenCtx;
    public FuncReturnFileShareInfo ret;

    @Override // com.squareup.wire.Message.Builder
    public final FuncResultX95b00b77e2c04018 build() {
        // Constructor argument order is ret, err, context, then the unknown fields gathered so
        // far.
        return new FuncResultX95b00b77e2c04018(this.ret, this.err, this.moltenCtx, buildUnknownFields());
    }
}
