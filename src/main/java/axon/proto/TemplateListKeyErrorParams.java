/*
 * Holds an immutable message pairing a TemplateListKey with an error string and raw _molten_ctx
 * bytes, which the static ADAPTER serializes. newBuilder copies the key, the error, the context
 * and the unknown fields into a FuncParamsKeyBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsKeyBuilder;
import app.proto.codec.TemplateKeyErrorAdapter;

import okio.ByteString;

public final class TemplateListKeyErrorParams extends Message<TemplateListKeyErrorParams,
    FuncParamsKeyBuilder> {
  public static final ProtoAdapter<TemplateListKeyErrorParams> ADAPTER = new TemplateKeyErrorAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateListKeyErrorParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * The error defaults to an empty string, while key has no default and is null when it is not
   * supplied.
   */
  public static final String DEFAULT_ERROR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateListKey key;

  public final String error;

  public final ByteString _molten_ctx;

  /**
   * Starts with no unknown fields and stores the arguments without checking them.
   */
  public TemplateListKeyErrorParams(TemplateListKey key, String error, ByteString _molten_ctx) {
    this(key, error, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and hex hash code, not the key or the error.
   */
  @Override
  public String toString() { return TemplateListKeyErrorParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public TemplateListKeyErrorParams(TemplateListKey key, String error, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.error = error;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsKeyBuilder newBuilder() {
    FuncParamsKeyBuilder builder = new FuncParamsKeyBuilder();
    builder.key = key;
    builder.error = error;
    // This builder keeps the context bytes under the name extraBytes.
    builder.extraBytes = _molten_ctx;
    // Unknown fields are copied as well, so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
