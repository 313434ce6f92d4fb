/*
 * Immutable Wire message bundling a file_token string, a reload flag, a MoltenFfiInstanceMsg
 * callback and an opaque _molten_ctx payload. The static ADAPTER handles encoding. newBuilder
 * copies all four values plus the unknown fields into a FileTokenRequestBuilder, so a changed copy
 * can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileTokenRequestBuilder;
import app.proto.codec.FileTokenParamsAdapter;

import okio.ByteString;

public final class FuncParamsX6e522c803548828b extends Message<FuncParamsX6e522c803548828b, FileTokenRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX6e522c803548828b> ADAPTER = new FileTokenParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX6e522c803548828b.class);

  /**
   * The empty-string and false defaults are only published constants, and the constructors keep
   * null arguments as null.
   */
  public static final String DEFAULT_FILE_TOKEN = "";

  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_token;

  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX6e522c803548828b(String file_token, Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY as the unknown-field set, the usual choice when a message is built
    // in code rather than decoded.
    this(file_token, reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX6e522c803548828b(String file_token, Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_token = file_token;
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FileTokenRequestBuilder newBuilder() {
    FileTokenRequestBuilder builder = new FileTokenRequestBuilder();
    builder.fileToken = file_token;
    builder.reload = reload;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Carrying unknownFields over puts fields this class does not model into the builder, so the
    // built copy still holds them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX6e522c803548828b.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
