/*
 * Builds a FuncResultX5f430735d2691052 from a FuncReturnProfileConfig return value, an error and
 * context bytes. Any of the three may be left null.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX5f430735d2691052;
import axon.proto.FuncReturnProfileConfig;

import com.squareup.wire.Message;

import okio.ByteString;

/** Builder for {@link FuncResultX5f430735d2691052}; all fields are optional. */
public final class SecondaryResultBuilder extends Message.Builder<FuncResultX5f430735d2691052, SecondaryResultBuilder> {
    public FuncReturnProfileConfig returnValue;
    public FuncErrorXeced0ab617acf7e1 error;
    public ByteString moltenCtx;

    @Override public FuncResultX5f430735d2691052 build() {
        // No required-field check runs, so an empty builder gives a message with every known field
        // null, along with whatever unknown fields the builder collected.
        return new FuncResultX5f430735d2691052(returnValue, error, moltenCtx, buildUnknownFields());
    }
}
