/*
 * Builder that holds an optional FuncReturnProfileFile result, an optional error and context bytes
 * and builds a FuncResultX2a625bdffb36ea53 with no required-field check.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX2a625bdffb36ea53;
import axon.proto.FuncReturnProfileFile;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderSecond extends Message.Builder<FuncResultX2a625bdffb36ea53, FuncResultBuilderSecond> {
    public FuncErrorXeced0ab617acf7e1 err;
    public ByteString moltenCtx;
    public FuncReturnProfileFile ret;

    @Override // com.squareup.wire.Message.Builder
    public final FuncResultX2a625bdffb36ea53 build() {
        // Constructor argument order is ret, err, context, then the unknown fields gathered so
        // far.
        return new FuncResultX2a625bdffb36ea53(this.ret, this.err, this.moltenCtx, buildUnknownFields());
    }
}
