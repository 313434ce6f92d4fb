/*
 * Immutable Wire protobuf message carrying a Boolean result and a context byte string. Instances
 * come from the constructors or from the BooleanReturnBuilder that newBuilder returns, and ADAPTER
 * encodes them.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.BooleanReturnBuilder;
import app.proto.codec.FuncReturnBoolAdapter2;

import okio.ByteString;

public final class FuncReturnBool extends Message<FuncReturnBool, BooleanReturnBuilder> {
    public static final ProtoAdapter<FuncReturnBool> ADAPTER = new FuncReturnBoolAdapter2(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnBool.class
    );
    /**
     * Default for ret. The constructors store whatever is passed, so a null result stays null
     * rather than being replaced by FALSE.
     */
    public static final Boolean DEFAULT_RET = Boolean.FALSE;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final Boolean ret;

    public final ByteString _molten_ctx;

    public FuncReturnBool(Boolean result, ByteString moltenCtx) {
        this(result, moltenCtx, ByteString.EMPTY);
    }

    public FuncReturnBool(Boolean result, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = result;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public BooleanReturnBuilder newBuilder() {
        // The builder's field names differ here: result and moltenCtx receive ret and _molten_ctx.
        BooleanReturnBuilder builder = new BooleanReturnBuilder();
        builder.result = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Gives only the class name and hex hash code, no field values.
        return FuncReturnBool.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
