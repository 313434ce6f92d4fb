/*
 * A Wire message that pairs a SkillOperationResponse result with an opaque byte context. A static
 * adapter shared by all instances encodes it, and newBuilder copies the fields into a builder for
 * an edited copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillOperationReturnBuilder;
import app.proto.codec.SkillOperationReturnAdapter;

import okio.ByteString;

public final class FuncReturnSkillOperation extends Message<FuncReturnSkillOperation, SkillOperationReturnBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnSkillOperation> ADAPTER = 
        new SkillOperationReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnSkillOperation.class);

/**
 * The declared default for the context is an empty byte string; the constructors never apply it.
 */
public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final SkillOperationResponse ret;
public final ByteString _molten_ctx;

/**
 * Creates a message with no unknown fields, suited to values made in code.
 */
public FuncReturnSkillOperation(SkillOperationResponse ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Identity-only text: class name and hex hash, with no field values.
    return (FuncReturnSkillOperation.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnSkillOperation(SkillOperationResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    // Gives the base Message the adapter it needs for encoding, along with any unknown bytes left
    // from decoding.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public SkillOperationReturnBuilder newBuilder() {
    SkillOperationReturnBuilder builder = new SkillOperationReturnBuilder();
    builder.ret = this.ret;
    builder.moltenCtx = this._molten_ctx;
    // Keeps the unknown fields, so a message decoded and then rebuilt still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
