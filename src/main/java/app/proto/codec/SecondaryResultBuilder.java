package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX5f430735d2691052;
import axon.proto.FuncReturnX0857e98fcea63421;

import com.squareup.wire.Message;

import okio.ByteString;

/** Builder for {@link FuncResultX5f430735d2691052}; all fields are optional. */
public final class SecondaryResultBuilder extends Message.Builder {
    public FuncReturnX0857e98fcea63421 returnValue;
    public FuncErrorXeced0ab617acf7e1 error;
    public ByteString moltenCtx;

    /**
     * build never throws. returnValue, error and moltenCtx are each passed through as given, null
     * included.
     */
    @Override public Message build() {
        return new FuncResultX5f430735d2691052(returnValue, error, moltenCtx, buildUnknownFields());
    }
}
