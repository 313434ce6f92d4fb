/*
 * An immutable Wire protobuf message holding a file token string and an opaque _molten_ctx
 * payload. ADAPTER does the encoding and decoding. newBuilder copies both fields, plus any unknown
 * fields, into a FileTokenMessageBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileTokenMessageBuilder;
import app.proto.codec.FuncParamsFileTokenAdapter;

import okio.ByteString;

public final class FileTokenMessage extends Message<FileTokenMessage, FileTokenMessageBuilder> {
  public static final ProtoAdapter<FileTokenMessage> ADAPTER = new FuncParamsFileTokenAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      FileTokenMessage.class);

  /**
   * A fixed serial number keeps the serialized form identifiable across builds.
   */
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_token;

  public final ByteString _molten_ctx;

  public FileTokenMessage(String file_token, ByteString _molten_ctx) {
    // Passes an empty unknown-field set. No defaulting happens here, so null inputs stay null.
    this(file_token, _molten_ctx, ByteString.EMPTY);
  }

  public FileTokenMessage(String file_token, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_token = file_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FileTokenMessageBuilder newBuilder() {
    FileTokenMessageBuilder builder = new FileTokenMessageBuilder();
    builder.fileToken = file_token;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields ride along, so a decoded-then-edited message keeps bytes this class does not
    // model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values are left out, so the token never shows up in logs.
    return FileTokenMessage.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
