package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX020979b5cbbe8725;
import axon.proto.FuncReturnX78054964ffba3762;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Result builder with no required fields. ret, err and context may each be null, and nothing stops
 * both ret and err being set.
 */
public final class FuncResultBuilderFirst extends Message.Builder<FuncResultX020979b5cbbe8725, FuncResultBuilderFirst> {
    public FuncErrorX1ff2c8cebe4681d8 err;
    public ByteString moltenCtx;
    public FuncReturnX78054964ffba3762 ret;

    @Override // com.squareup.wire.Message.Builder
    public final FuncResultX020979b5cbbe8725 build() {
        return new FuncResultX020979b5cbbe8725(this.ret, this.err, this.moltenCtx, buildUnknownFields());
    }
}
