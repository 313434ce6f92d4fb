/*
 * A Wire message holding a Long return value and a byte context, encoded by a shared
 * Int64ReturnAdapter. Instances are built through the constructors and turned back into builders
 * with newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LongRetFuncReturnBuilder;
import app.proto.codec.Int64ReturnAdapter;

import okio.ByteString;

public final class FuncReturnLongRet extends Message<FuncReturnLongRet, LongRetFuncReturnBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnLongRet> ADAPTER = 
        new Int64ReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnLongRet.class);

/**
 * A declared default of zero that the constructors do not substitute for a null.
 */
public static final Long DEFAULT_RET = 0L;

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final Long ret;
public final ByteString _molten_ctx;

/**
 * Delegates with no unknown fields.
 */
public FuncReturnLongRet(Long ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Shows identity only: class name and hex hash code, with no field values.
    return (FuncReturnLongRet.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnLongRet(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    // Must run before the fields are assigned, as Java requires for a super call.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public LongRetFuncReturnBuilder newBuilder() { 
    LongRetFuncReturnBuilder builder = new LongRetFuncReturnBuilder();
    builder.ret = this.ret;
    builder.moltenCtx = this._molten_ctx;
    // Preserves any bytes that decoding could not map to a known field, so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
