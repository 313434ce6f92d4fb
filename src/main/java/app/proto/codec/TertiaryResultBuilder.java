/*
 * Builds a FuncResultX8a150a5e4a7eae9f from a FuncReturnX1c733bf8a7cad9ba return value, an error
 * and context bytes. Every field is optional.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX8a150a5e4a7eae9f;
import axon.proto.FuncReturnX1c733bf8a7cad9ba;

import com.squareup.wire.Message;

import okio.ByteString;

/** Builder for {@link FuncResultX8a150a5e4a7eae9f}; all fields are optional. */
public final class TertiaryResultBuilder extends Message.Builder<FuncResultX8a150a5e4a7eae9f, TertiaryResultBuilder> {
    public FuncReturnX1c733bf8a7cad9ba returnValue;
    public FuncErrorXeced0ab617acf7e1 error;
    public ByteString moltenCtx;

    @Override public FuncResultX8a150a5e4a7eae9f build() {
        // No field is validated, so an empty builder gives a message with the return value, the
        // error and the context all null, plus the builder's unknown fields.
        return new FuncResultX8a150a5e4a7eae9f(returnValue, error, moltenCtx, buildUnknownFields());
    }
}
