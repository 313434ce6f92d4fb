/*
 * Immutable Wire protobuf message that carries a chat_token string and an opaque _molten_ctx byte
 * string. ChatTokenParamsAdapter, with length-delimited encoding, serializes it via ADAPTER.
 * newBuilder produces a ChatTokenParamsBuilder holding both values and any preserved unknown
 * fields.
 */
package axon.proto;

import app.proto.codec.ChatTokenParamsAdapter;
import app.proto.codec.ChatTokenParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXfbfdcafff006726b extends Message<FuncParamsXfbfdcafff006726b, ChatTokenParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXfbfdcafff006726b> ADAPTER = new ChatTokenParamsAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXfbfdcafff006726b.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CHAT_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String chat_token;

  public final ByteString _molten_ctx;

  public FuncParamsXfbfdcafff006726b(String chat_token, ByteString _molten_ctx) {
    this(chat_token, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The token never appears in toString output, only the class name and hash code.
    return FuncParamsXfbfdcafff006726b.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXfbfdcafff006726b(String chat_token, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chat_token = chat_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ChatTokenParamsBuilder newBuilder()
  {
    ChatTokenParamsBuilder localBuilder=new ChatTokenParamsBuilder();
    localBuilder.chatToken = chat_token;
    // The builder calls the context field context rather than moltenCtx, so the mapping must
    // follow that name.
    localBuilder.context = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
