/*
 * Builds a FuncResultX206a40e5e88c97f6 from a return value of type FuncReturnResetMyData, an error
 * and context bytes. Every field is optional.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX206a40e5e88c97f6;
import axon.proto.FuncReturnResetMyData;

import com.squareup.wire.Message;

import okio.ByteString;

/** Builder for {@link FuncResultX206a40e5e88c97f6}; all fields are optional. */
public final class PrimaryResultBuilder extends Message.Builder<FuncResultX206a40e5e88c97f6, PrimaryResultBuilder> {
    public FuncReturnResetMyData returnValue;
    public FuncErrorX0bf8b5c665c57f35 error;
    public ByteString moltenCtx;

    @Override public FuncResultX206a40e5e88c97f6 build() {
        // No field is checked, so an untouched builder yields a message whose return value, error
        // and context are all null. Setting both return value and error is also accepted.
        return new FuncResultX206a40e5e88c97f6(returnValue, error, moltenCtx, buildUnknownFields());
    }
}
