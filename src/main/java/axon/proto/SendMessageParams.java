/*
 * An immutable Wire protobuf message wrapping a SendMessageContent and an opaque _molten_ctx
 * payload. ADAPTER performs the encoding and decoding. newBuilder copies the content reference,
 * the context bytes and any unknown fields into a SendMessageParamsBuilder so a modified message
 * can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SendMessageParamsBuilder;
import app.proto.codec.SendMessageParamsAdapter;

import okio.ByteString;

public final class SendMessageParams extends Message<SendMessageParams, SendMessageParamsBuilder> {
  public static final ProtoAdapter<SendMessageParams> ADAPTER = new SendMessageParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      SendMessageParams.class);

  /**
   * A fixed serial number keeps Java serialization of the Message base stable.
   */
  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * SendMessageContent
   */
  public final SendMessageContent content;

  public final ByteString _molten_ctx;

  public SendMessageParams(SendMessageContent content, ByteString _molten_ctx) {
    // Passes an empty unknown-field set. Content is stored as given, null included.
    this(content, _molten_ctx, ByteString.EMPTY);
  }

  public SendMessageParams(SendMessageContent content, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SendMessageParamsBuilder newBuilder() {
    SendMessageParamsBuilder builder = new SendMessageParamsBuilder();
    builder.content = content;
    builder.moltenCtx = _molten_ctx;
    // Carries over fields this class does not model, so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Message content stays out of this string, which shows only class name and hash.
    return SendMessageParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
