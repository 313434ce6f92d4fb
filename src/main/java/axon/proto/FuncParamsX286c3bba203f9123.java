/*
 * Immutable Wire message carrying a file_token string, a space_id string and an opaque _molten_ctx
 * byte string, encoded by FileTokenParamsAdapter2. Both strings have empty defaults. newBuilder
 * copies every field, along with the unknown fields, into a FuncParamsFileTokenBuilder.
 */
package axon.proto;

import app.proto.codec.FileTokenParamsAdapter2;
import app.proto.codec.FuncParamsFileTokenBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX286c3bba203f9123 extends Message<FuncParamsX286c3bba203f9123, FuncParamsFileTokenBuilder> {
  public static final ProtoAdapter<FuncParamsX286c3bba203f9123> ADAPTER = new FileTokenParamsAdapter2(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX286c3bba203f9123.class
  );

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILE_TOKEN = "";

  public static final String DEFAULT_SPACE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_token;

  public final String space_id;

  public final ByteString _molten_ctx;

  /**
   * Both ids are Strings, so swapping file_token and space_id still compiles; arguments must
   * follow the parameter order.
   */
  public FuncParamsX286c3bba203f9123(String file_token, String space_id, ByteString _molten_ctx) {
    this(file_token, space_id, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX286c3bba203f9123(String file_token, String space_id, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_token = file_token;
    this.space_id = space_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsFileTokenBuilder newBuilder() {
    FuncParamsFileTokenBuilder builder = new FuncParamsFileTokenBuilder();
    builder.fileToken = this.file_token;
    // space_id goes into the builder's ownerToken field, not a field named after space ids, so
    // code that reads the builder must look there.
    builder.ownerToken = this.space_id;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX286c3bba203f9123.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
