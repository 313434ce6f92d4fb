/*
 * A Wire message that returns a ScreenSafeArea value together with a byte context. Its shared
 * adapter encodes and decodes instances, and newBuilder copies the fields into a builder so an
 * edited copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ScreenSafeAreaFuncReturnBuilder;
import app.proto.codec.FuncReturnScreenSafeAreaAdapter;

import okio.ByteString;

public final class FuncReturnScreenSafeArea extends Message<FuncReturnScreenSafeArea, ScreenSafeAreaFuncReturnBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnScreenSafeArea> ADAPTER = 
        new FuncReturnScreenSafeAreaAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnScreenSafeArea.class);

/**
 * An empty byte string is the declared default for the context; it is not applied by the
 * constructors.
 */
public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final ScreenSafeArea ret;
public final ByteString _molten_ctx;

/**
 * Uses empty unknown fields, which suits messages created in code.
 */
public FuncReturnScreenSafeArea(ScreenSafeArea ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    return (FuncReturnScreenSafeArea.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnScreenSafeArea(ScreenSafeArea ret, ByteString _molten_ctx, ByteString unknownFields) {
    // Hands the shared adapter and unknown bytes to Message, so the message can encode itself
    // later.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public ScreenSafeAreaFuncReturnBuilder newBuilder() { 
    ScreenSafeAreaFuncReturnBuilder builder = new ScreenSafeAreaFuncReturnBuilder();
    builder.ret = this.ret;
    // The context is set through moltenCtx.
    builder.moltenCtx = this._molten_ctx;
    // Carries the unknown fields forward so re-encoding after a rebuild writes them back out
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
