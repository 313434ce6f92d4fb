/*
 * Immutable Wire message that pairs an upload_id string with an opaque _molten_ctx byte string,
 * encoded by FuncParamsUploadAdapter. The short constructor defaults the unknown fields to empty.
 * newBuilder puts upload_id in uploadId and the context in moltenCtx on a fresh builder.
 */
package axon.proto;

import app.proto.codec.FuncParamsUploadAdapter;
import app.proto.codec.FuncParamsX236059352d5e53ebBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX236059352d5e53eb extends Message<FuncParamsX236059352d5e53eb, FuncParamsX236059352d5e53ebBuilder> {
  public static final ProtoAdapter<FuncParamsX236059352d5e53eb> ADAPTER = new FuncParamsUploadAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX236059352d5e53eb.class
  );

  private static final long serialVersionUID = 0L;

  /**
   * The empty string is the declared default for upload_id, yet the constructor stores its
   * argument unchanged and does not fall back to this value.
   */
  public static final String DEFAULT_UPLOAD_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String upload_id;

  public final ByteString _molten_ctx;

  public FuncParamsX236059352d5e53eb(String upload_id, ByteString _molten_ctx) {
    this(upload_id, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX236059352d5e53eb(String upload_id, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.upload_id = upload_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsX236059352d5e53ebBuilder newBuilder() {
    FuncParamsX236059352d5e53ebBuilder builder = new FuncParamsX236059352d5e53ebBuilder();
    builder.uploadId = this.upload_id;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The class name followed by the hex hash code serves as an identifier, so the upload id stays
    // out of the string output.
    return FuncParamsX236059352d5e53eb.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
