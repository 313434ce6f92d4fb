/*
 * Immutable Wire protobuf message with a chat's id, token and title. It has the same three fields
 * and the same adapter, constructor and builder flow as CreateClawDefaultChat, but its own
 * separate type and builder.
 */
package axon.proto;

import app.proto.codec.CreateGatewayChatResponseAdapter;
import app.proto.codec.CreateGatewayChatResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreateGatewayChatResponse extends Message<CreateGatewayChatResponse, CreateGatewayChatResponseBuilder> {
  public static final ProtoAdapter<CreateGatewayChatResponse> ADAPTER = new CreateGatewayChatResponseAdapter(FieldEncoding.LENGTH_DELIMITED, CreateGatewayChatResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CHAT_ID = "";

  public static final String DEFAULT_CHAT_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  public final String chat_id;

  public final String chat_token;

  public final String title;

  public CreateGatewayChatResponse(String chat_id, String chat_token, String title) {
    // Passes ByteString.EMPTY, so a message built in code starts with no unknown fields.
    this(chat_id, chat_token, title, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, so chat_token never appears in output.
    return CreateGatewayChatResponse.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreateGatewayChatResponse(String chat_id, String chat_token, String title,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chat_id = chat_id;
    this.chat_token = chat_token;
    this.title = title;
  }

  @Override
  public CreateGatewayChatResponseBuilder newBuilder() {
    CreateGatewayChatResponseBuilder builder = new CreateGatewayChatResponseBuilder();
    builder.chatId = this.chat_id;
    builder.chatToken = this.chat_token;
    builder.title = this.title;
    // Copying unknownFields keeps fields that this schema does not define inside the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
