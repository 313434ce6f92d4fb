/*
 * Holds an immutable message with a code string, a claw_token string and raw _molten_ctx bytes,
 * which the static ADAPTER serializes. Edits go through newBuilder, which copies every field into
 * a ClawTokenParamsBuilder3 so a changed copy can be built without touching the original.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ClawTokenParamsBuilder3;
import app.proto.codec.CodeTokenParamsAdapter;

import okio.ByteString;

public final class CodeClawTokenParams extends Message<CodeClawTokenParams, ClawTokenParamsBuilder3> {
  /**
   * Shared by every instance and passed to super in each constructor. LENGTH_DELIMITED means the
   * message is length-prefixed when it is nested in another.
   */
  public static final ProtoAdapter<CodeClawTokenParams> ADAPTER = new CodeTokenParamsAdapter(FieldEncoding.LENGTH_DELIMITED, CodeClawTokenParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CODE = "";

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String code;

  public final String claw_token;

  public final ByteString _molten_ctx;

  /**
   * Delegates with an empty unknown-fields buffer. No null check or default substitution is done.
   */
  public CodeClawTokenParams(String code, String claw_token, ByteString _molten_ctx) {
    this(code, claw_token, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and the hex hash code, not the code or the token.
   */
  @Override
  public String toString() { return CodeClawTokenParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public CodeClawTokenParams(String code, String claw_token, ByteString _molten_ctx, ByteString
      unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.claw_token = claw_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ClawTokenParamsBuilder3 newBuilder() {
    ClawTokenParamsBuilder3 builder = new ClawTokenParamsBuilder3();
    builder.code = code;
    builder.clawToken = claw_token;
    // The builder keeps the context bytes under the name moltenCtx.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
