/*
 * Immutable Wire message that carries one conversation message together with an opaque context
 * byte string, encoded through the static adapter; newBuilder turns it back into a mutable
 * builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConversationMessageParamsBuilder;
import app.proto.codec.FuncParamsMessageAdapter;

import okio.ByteString;

public final class ConversationMessageParams extends Message<ConversationMessageParams, ConversationMessageParamsBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<ConversationMessageParams> ADAPTER = new FuncParamsMessageAdapter(FieldEncoding.LENGTH_DELIMITED,
      ConversationMessageParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final ConversationMessage message;

  public ConversationMessageParams(ConversationMessage message, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so the instance starts with no unknown fields.
    this(message, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return ConversationMessageParams.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public ConversationMessageParams(ConversationMessage message, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps the adapter and the unknown fields; it uses that adapter to encode this
    // instance.
    super(ADAPTER, unknownFields);
    this.message = message;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ConversationMessageParamsBuilder newBuilder() {
    ConversationMessageParamsBuilder builder = new ConversationMessageParamsBuilder();
    builder.message = this.message;
    // The builder names the context field ctx rather than moltenCtx, so this mapping must follow
    // any rename on the builder side.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
