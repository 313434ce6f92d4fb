/*
 * Immutable parameter message with two token strings and an opaque _molten_ctx byte string,
 * serialized length-delimited through ADAPTER. Both constructors store the values unchanged and
 * never use the empty-string DEFAULT_ constants. newBuilder copies every field plus the unknown
 * fields into a builder with camel-case field names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsAdapter5;
import app.proto.codec.ClawChatParamsBuilder;

import okio.ByteString;

public final class FuncParamsX0593ecde344aa5a1 extends Message<FuncParamsX0593ecde344aa5a1, ClawChatParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX0593ecde344aa5a1> ADAPTER = new FuncParamsAdapter5(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX0593ecde344aa5a1.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final String DEFAULT_CHAT_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String claw_token;

  public final String chat_token;

  public final ByteString _molten_ctx;

  public FuncParamsX0593ecde344aa5a1(String claw_token, String chat_token, ByteString _molten_ctx) {
    this(claw_token, chat_token, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX0593ecde344aa5a1(String claw_token, String chat_token, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Unknown fields are handed to the base so that fields not declared here survive a re-encode.
    super(ADAPTER, unknownFields);
    this.claw_token = claw_token;
    this.chat_token = chat_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ClawChatParamsBuilder newBuilder() {
    ClawChatParamsBuilder builder = new ClawChatParamsBuilder();
    // Snake-case message fields map one by one onto camel-case builder fields.
    builder.clawToken = claw_token;
    builder.chatToken = chat_token;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The tokens are never printed; the output is the class name and a hex hash code.
    return FuncParamsX0593ecde344aa5a1.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
