/*
 * Wraps a single Long result and a byte context as a Wire message. The static adapter is shared by
 * all instances, and newBuilder copies the fields out so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongBuilder2;
import app.proto.codec.FuncReturnInt64Adapter;

import okio.ByteString;

public final class FuncReturnLong2 extends Message<FuncReturnLong2, FuncReturnLongBuilder2> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnLong2> ADAPTER = 
    new FuncReturnInt64Adapter(
        FieldEncoding.LENGTH_DELIMITED, 
        FuncReturnLong2.class);

/**
 * The declared default for ret is zero. The constructor does not apply it, so ret is whatever Long
 * was passed in.
 */
public static final Long DEFAULT_RET = 0L;

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final Long ret;
public final ByteString _molten_ctx;

public FuncReturnLong2(Long ret, ByteString _molten_ctx) 
{ this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Uses the identity-style form, class name plus hex hash, and never shows ret or the context.
    return (FuncReturnLong2.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnLong2(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnLongBuilder2 newBuilder() {
    FuncReturnLongBuilder2 builder = new FuncReturnLongBuilder2();
    builder.ret = this.ret;
    // This builder names its context field ctx, unlike builders that use moltenCtx.
    builder.ctx = this._molten_ctx;
    // Without this step, unknown fields decoded from the wire would be dropped when the message is
    // rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
}
}
