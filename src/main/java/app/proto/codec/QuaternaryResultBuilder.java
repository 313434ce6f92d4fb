/*
 * Builds a FuncResultXbaef7ce52d84189c from a FuncReturnSchedule return value, an error and
 * context bytes. All three may be left null.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXbaef7ce52d84189c;
import axon.proto.FuncReturnSchedule;

import com.squareup.wire.Message;

import okio.ByteString;

/** Builder for {@link FuncResultXbaef7ce52d84189c}; all fields are optional. */
public final class QuaternaryResultBuilder extends Message.Builder<FuncResultXbaef7ce52d84189c, QuaternaryResultBuilder> {
    public FuncReturnSchedule returnValue;
    public FuncErrorXeced0ab617acf7e1 error;
    public ByteString moltenCtx;

    @Override public FuncResultXbaef7ce52d84189c build() {
        // No checks run here, so the message can hold a return value, an error, both or neither,
        // plus any unknown fields gathered on the builder.
        return new FuncResultXbaef7ce52d84189c(returnValue, error, moltenCtx, buildUnknownFields());
    }
}
