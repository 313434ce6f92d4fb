/*
 * Immutable Wire message that wraps a MessageFeedbackResponse as ret, together with the
 * _molten_ctx bytes and any unknown fields. FuncReturnMessageFeedbackAdapter encodes and decodes
 * it. newBuilder copies the values into a MessageFeedbackReturnBuilder so a changed instance can
 * be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnMessageFeedbackAdapter;
import app.proto.codec.MessageFeedbackReturnBuilder;

import okio.ByteString;

public final class MessageFeedbackFuncReturn extends Message<MessageFeedbackFuncReturn, MessageFeedbackReturnBuilder> {
  /**
   * Every constructor passes this adapter to the Message base, so every instance serializes
   * through it as a length-delimited field.
   */
  public static final ProtoAdapter<MessageFeedbackFuncReturn> ADAPTER = new FuncReturnMessageFeedbackAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageFeedbackFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MessageFeedbackResponse ret;

  public final ByteString _molten_ctx;

  /**
   * Starts with empty unknown fields. The response and the context bytes are stored exactly as
   * passed, including null.
   */
  public MessageFeedbackFuncReturn(MessageFeedbackResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public MessageFeedbackFuncReturn(MessageFeedbackResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MessageFeedbackReturnBuilder newBuilder() {
    MessageFeedbackReturnBuilder builder = new MessageFeedbackReturnBuilder();
    builder.ret = ret;
    // The context is placed in the builder's moltenCtx field. The response reference is shared,
    // not copied.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Output is limited to the class name and hex hash code, so response data never appears.
    return MessageFeedbackFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
