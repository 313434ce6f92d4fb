/*
 * Immutable Wire message holding a boxed Long ret and _molten_ctx bytes, serialized by the
 * FuncReturnLongAdapter in ADAPTER; newBuilder copies both fields and the unknown fields into a
 * FuncReturnLongBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongBuilder;
import app.proto.codec.FuncReturnLongAdapter;

import okio.ByteString;

public final class FuncReturnX43c04a6aff5aaf3a extends Message<FuncReturnX43c04a6aff5aaf3a, FuncReturnLongBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnX43c04a6aff5aaf3a> ADAPTER = 
        new FuncReturnLongAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnX43c04a6aff5aaf3a.class);

/**
 * Boxed zero default for ret; the constructors do not apply it, so a null ret is stored as null.
 */
public static final Long DEFAULT_RET = 0L;

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final Long ret;
public final ByteString _molten_ctx;

/**
 * Delegates with ByteString.EMPTY, so no unknown fields are attached.
 */
public FuncReturnX43c04a6aff5aaf3a(Long ret, ByteString _molten_ctx)
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    return (FuncReturnX43c04a6aff5aaf3a.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnX43c04a6aff5aaf3a(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnLongBuilder newBuilder() {
    FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
    // Builder names differ here: ret goes to value and _molten_ctx to ctx.
    builder.value = this.ret;
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
}
}
