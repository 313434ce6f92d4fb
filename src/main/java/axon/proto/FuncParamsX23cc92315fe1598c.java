/*
 * Carries a raw bytes payload and an opaque _molten_ctx as an immutable Wire message that
 * BytesParamsAdapter encodes. Both values are ByteStrings. newBuilder copies them, with the
 * unknown fields, into a FuncParamsBytesBuilder.
 */
package axon.proto;

import app.proto.codec.BytesParamsAdapter;
import app.proto.codec.FuncParamsBytesBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX23cc92315fe1598c extends Message<FuncParamsX23cc92315fe1598c, FuncParamsBytesBuilder> {
  public static final ProtoAdapter<FuncParamsX23cc92315fe1598c> ADAPTER = new BytesParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX23cc92315fe1598c.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_BYTES = ByteString.EMPTY;

  /**
   * Aliases DEFAULT_BYTES, so both defaults are the same ByteString.EMPTY instance.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = DEFAULT_BYTES;

  public final ByteString bytes;

  public final ByteString _molten_ctx;

  public FuncParamsX23cc92315fe1598c(ByteString bytes, ByteString _molten_ctx) {
    // The third ByteString here is unknownFields, not a payload. All three arguments share one
    // type, so passing them in the wrong order would still compile.
    this(bytes, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX23cc92315fe1598c(ByteString bytes, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bytes = bytes;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsBytesBuilder newBuilder() {
    FuncParamsBytesBuilder builder = new FuncParamsBytesBuilder();
    builder.bytes = this.bytes;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX23cc92315fe1598c.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
