/*
 * Immutable Wire message holding a boxed Long ret and _molten_ctx bytes, encoded by the
 * FuncReturnLongAdapterAlt in ADAPTER. It has the same field shape as FuncReturnX43c04a6aff5aaf3a
 * but uses a different adapter and builder, and its builder keeps the names ret and moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnX556c17580ba269e2Builder;
import app.proto.codec.FuncReturnLongAdapterAlt;

import okio.ByteString;

public final class FuncReturnX556c17580ba269e2 extends Message<FuncReturnX556c17580ba269e2, FuncReturnX556c17580ba269e2Builder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnX556c17580ba269e2> ADAPTER = 
        new FuncReturnLongAdapterAlt(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnX556c17580ba269e2.class);

/**
 * Boxed zero default for ret; not substituted by the constructors, which keep a null argument as
 * null.
 */
public static final Long DEFAULT_RET = 0L;

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final Long ret;
public final ByteString _molten_ctx;

public FuncReturnX556c17580ba269e2(Long ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    return (FuncReturnX556c17580ba269e2.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnX556c17580ba269e2(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnX556c17580ba269e2Builder newBuilder() {
    FuncReturnX556c17580ba269e2Builder builder = new FuncReturnX556c17580ba269e2Builder();
    builder.ret = this.ret;
    builder.moltenCtx = this._molten_ctx;
    // Carrying unknown fields into the builder keeps them when the copy is re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
}
}
