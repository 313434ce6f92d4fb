/*
 * Builder that assembles FuncResultWithRetErr from an optional return value, an optional error and
 * context bytes, with no required fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultWithRetErr;
import axon.proto.FuncReturnX1fe3f9927914b260;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ReturnResultDirectBuilder extends Message.Builder<FuncResultWithRetErr, ReturnResultDirectBuilder> {

    public FuncReturnX1fe3f9927914b260 ret;
    public FuncErrorXeced0ab617acf7e1 err;
    public ByteString moltenCtx;

    @Override
    public FuncResultWithRetErr build() {
        // Any mix of nulls, including all three, is passed straight to the constructor.
        return new FuncResultWithRetErr(this.ret, this.err, this.moltenCtx, buildUnknownFields());
    }
}
