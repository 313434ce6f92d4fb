/*
 * Immutable Wire message holding a boxed Boolean ret and _molten_ctx bytes, encoded by the
 * FuncReturnBoolAdapter in ADAPTER and turned back into a FuncReturnBoolBuilder by newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnBoolBuilder;
import app.proto.codec.FuncReturnBoolAdapter;

import okio.ByteString;

public final class FuncReturnBoolAlt extends Message<FuncReturnBoolAlt, FuncReturnBoolBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnBoolAlt> ADAPTER = 
        new FuncReturnBoolAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnBoolAlt.class);

/**
 * Boxed false default for ret; the constructors keep the given reference, so ret can still be
 * null.
 */
public static final Boolean DEFAULT_RET = Boolean.FALSE;  // TYPE_BOOL

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final Boolean ret;
public final ByteString _molten_ctx;

public FuncReturnBoolAlt(Boolean ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Shows only class name and hex hash code, so ret is not printed.
    return (FuncReturnBoolAlt.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnBoolAlt(Boolean ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnBoolBuilder newBuilder() {
    FuncReturnBoolBuilder builder = new FuncReturnBoolBuilder();
    // The builder stores ret under the name ok.
    builder.ok = this.ret;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
}
}
