/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and any unknown
 * fields kept from decoding. ADAPTER does the encoding and decoding. newBuilder copies the
 * message's state into a FuncReturnIdBuilderTwo so an edited copy can be built. toString shows
 * only the class name and hash, never the field values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnIdBuilderTwo;
import app.proto.codec.FuncReturnInt64AltAdapter;

import okio.ByteString;

public final class FuncReturnX63e6eac32f82177d extends Message<FuncReturnX63e6eac32f82177d, FuncReturnIdBuilderTwo> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnX63e6eac32f82177d> ADAPTER = 
        new FuncReturnInt64AltAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnX63e6eac32f82177d.class);

/**
 * The constructors store their arguments unchanged, so these defaults are not applied here: a null
 * ret stays null in the message.
 */
public static final Long DEFAULT_RET = 0L;

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final Long ret;
public final ByteString _molten_ctx;

/**
 * Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
 */
public FuncReturnX63e6eac32f82177d(Long ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    return (FuncReturnX63e6eac32f82177d.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnX63e6eac32f82177d(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnIdBuilderTwo newBuilder() {
    FuncReturnIdBuilderTwo builder = new FuncReturnIdBuilderTwo();
    builder.ret = this.ret;
    // The builder names this field ctx, while the message calls it _molten_ctx.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
