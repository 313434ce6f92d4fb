/*
 * An immutable Wire protobuf message pairing a drive token string with an opaque _molten_ctx byte
 * payload. ADAPTER encodes and decodes it. newBuilder hands every field, unknown fields included,
 * to a mutable DriveTokenBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DriveTokenBuilder;
import app.proto.codec.DriveTokenParamsAdapter;

import okio.ByteString;

public final class DriveTokenParams extends Message<DriveTokenParams, DriveTokenBuilder> {
  /**
   * Declared before any instance exists, because each constructor passes ADAPTER to the Message
   * superclass.
   */
  public static final ProtoAdapter<DriveTokenParams> ADAPTER = new DriveTokenParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      DriveTokenParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DRIVE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String drive_token;

  public final ByteString _molten_ctx;

  public DriveTokenParams(String drive_token, ByteString _molten_ctx) {
    // Starts with no unknown fields. Arguments are stored as given, so a null token stays null
    // instead of taking DEFAULT_DRIVE_TOKEN.
    this(drive_token, _molten_ctx, ByteString.EMPTY);
  }

  public DriveTokenParams(String drive_token, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.drive_token = drive_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DriveTokenBuilder newBuilder() {
    DriveTokenBuilder builder = new DriveTokenBuilder();
    builder.driveToken = drive_token;
    builder.context = _molten_ctx;
    // Copying unknown fields keeps data this class does not model when the builder builds a new
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so the token value never appears in logs.
    return DriveTokenParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
