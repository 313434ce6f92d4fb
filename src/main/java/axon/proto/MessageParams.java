/*
 * Immutable Wire message identifying a message by message_id, with an opaque _molten_ctx byte
 * string alongside. The static ADAPTER is the codec registered with the Message base in the full
 * constructor. newBuilder hands back a MessageParamsBuilder preloaded with both fields and any
 * unknown fields, so callers can derive a changed copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MessageFuncParamsAdapter;
import app.proto.codec.MessageParamsBuilder;

import okio.ByteString;

public final class MessageParams extends Message<MessageParams, MessageParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<MessageParams> ADAPTER = new MessageFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, MessageParams.class);

  /**
   * Declared default; the constructors keep a null message_id as null.
   */
  public static final String DEFAULT_MESSAGE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String message_id;

  public final ByteString _molten_ctx;

  public MessageParams(String messageId, ByteString moltenCtx) {
    // Supplies empty unknown fields for messages built in code.
    this(messageId, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return MessageParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public MessageParams(String message_id, ByteString moltenCtx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message_id = message_id;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public MessageParamsBuilder newBuilder() {
    MessageParamsBuilder builder = new MessageParamsBuilder();
    builder.messageId = message_id;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
