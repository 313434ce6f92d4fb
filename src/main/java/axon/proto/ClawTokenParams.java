/*
 * Immutable Wire message that carries a claw_token string and opaque _molten_ctx bytes. ADAPTER
 * handles its binary form. newBuilder copies both fields and any unknown fields into a
 * ClawTokenParamsBuilder2, so a changed copy can be built without touching this one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ClawTokenParamsBuilder2;
import app.proto.codec.ClawTokenParamsAdapter;

import okio.ByteString;

public final class ClawTokenParams extends Message<ClawTokenParams, ClawTokenParamsBuilder2> {
  /**
   * Codec for this type, passed to Message through super so the instance can encode itself.
   */
  public static final ProtoAdapter<ClawTokenParams> ADAPTER = new ClawTokenParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ClawTokenParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String claw_token;

  public final ByteString _molten_ctx;

  public ClawTokenParams(String claw_token, ByteString _molten_ctx) {
    // Starts with no unknown fields, as for a message built locally rather than decoded.
    this(claw_token, _molten_ctx, ByteString.EMPTY);
  }

  public ClawTokenParams(String claw_token, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.claw_token = claw_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ClawTokenParamsBuilder2 newBuilder() {
    ClawTokenParamsBuilder2 builder = new ClawTokenParamsBuilder2();
    builder.clawToken = claw_token;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields ride along so re-encoding the edited copy loses nothing the decoder kept.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The token is kept out of the text; only the class name and hash in hex are printed.
    return ClawTokenParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
