/*
 * Holds an immutable message carrying a claw_token string, a title string and raw _molten_ctx
 * bytes, which the static ADAPTER encodes and decodes. To change a value, call newBuilder to copy
 * the fields into a FuncParamsClawTitleBuilder, edit it there, and build a new instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsClawTitleBuilder;
import app.proto.codec.TokenTitleParamsAdapter;

import okio.ByteString;

public final class ClawTokenTitleParams extends Message<ClawTokenTitleParams,
    FuncParamsClawTitleBuilder> {
  /**
   * A static field is set when the class loads, so the adapter already exists when any constructor
   * hands it to super.
   */
  public static final ProtoAdapter<ClawTokenTitleParams> ADAPTER = new TokenTitleParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ClawTokenTitleParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String claw_token;

  public final String title;

  public final ByteString _molten_ctx;

  /**
   * Starts with no unknown fields. Arguments are stored as given, so a null stays null; the
   * DEFAULT_ constants are not filled in here.
   */
  public ClawTokenTitleParams(String claw_token, String title, ByteString _molten_ctx) {
    this(claw_token, title, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints only the class name and hash code in hex, so field values are left out of logs.
   */
  @Override
  public String toString() { return ClawTokenTitleParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public ClawTokenTitleParams(String claw_token, String title, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.claw_token = claw_token;
    this.title = title;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsClawTitleBuilder newBuilder() {
    FuncParamsClawTitleBuilder builder = new FuncParamsClawTitleBuilder();
    builder.clawToken = claw_token;
    builder.title = title;
    builder._molten_ctx = _molten_ctx;
    // Unknown fields are copied as well, so a rebuilt message keeps the wire data that this class
    // has no field for.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
