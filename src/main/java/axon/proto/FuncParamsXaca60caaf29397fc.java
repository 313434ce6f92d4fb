/*
 * Pairs a chat token and an integer limit with opaque context bytes in an immutable Wire message
 * encoded by ChatParamsAdapter. The constructors store values unchanged, and newBuilder copies
 * them into a ChatTokenLimitParamsBuilder so a variant with, say, a different limit can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ChatTokenLimitParamsBuilder;
import app.proto.codec.ChatParamsAdapter;

import okio.ByteString;

public final class FuncParamsXaca60caaf29397fc extends Message<FuncParamsXaca60caaf29397fc, ChatTokenLimitParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXaca60caaf29397fc> ADAPTER = new ChatParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXaca60caaf29397fc.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CHAT_TOKEN = "";

  public static final Integer DEFAULT_LIMIT = 0;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Chat token
   */
  public final String chat_token;

  /**
   * Boxed, so it may be null; unboxing a null limit into an int throws NullPointerException.
   */
  public final Integer limit;

  public final ByteString _molten_ctx;

  public FuncParamsXaca60caaf29397fc(String chat_token, Integer limit, ByteString _molten_ctx) {
    this(chat_token, limit, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXaca60caaf29397fc(String chat_token, Integer limit, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chat_token = chat_token;
    this.limit = limit;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ChatTokenLimitParamsBuilder newBuilder() {
    ChatTokenLimitParamsBuilder builder = new ChatTokenLimitParamsBuilder();
    builder.chatToken = chat_token;
    // Copies the Integer reference; no range check is made, so 0 or a negative limit passes
    // through as given.
    builder.limit = limit;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXaca60caaf29397fc.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
