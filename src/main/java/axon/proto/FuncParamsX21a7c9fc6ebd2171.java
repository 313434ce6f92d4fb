/*
 * Immutable Wire message that carries a GetSkillsResponse alongside an opaque _molten_ctx byte
 * string. Both are set once in the constructor. newBuilder is the only shown way to make a changed
 * copy, through a GetSkillsResponseBuilder.
 */
package axon.proto;

import app.proto.codec.GetSkillsParamsAdapter;
import app.proto.codec.GetSkillsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX21a7c9fc6ebd2171 extends Message<FuncParamsX21a7c9fc6ebd2171, GetSkillsResponseBuilder> {
  public static final ProtoAdapter<FuncParamsX21a7c9fc6ebd2171> ADAPTER = new GetSkillsParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX21a7c9fc6ebd2171.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetSkillsResponse response;

  public final ByteString _molten_ctx;

  public FuncParamsX21a7c9fc6ebd2171(GetSkillsResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX21a7c9fc6ebd2171(GetSkillsResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    // The superclass keeps ADAPTER and the unknown-field bytes, which later encoding and
    // unknownFields() read.
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetSkillsResponseBuilder newBuilder() {
    GetSkillsResponseBuilder builder = new GetSkillsResponseBuilder();
    builder.response = this.response;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    // Each call returns a fresh builder, and this class's fields are final, so reassigning the
    // builder's fields leaves this instance unchanged.
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX21a7c9fc6ebd2171.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
