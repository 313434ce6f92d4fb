/*
 * Immutable Wire protobuf message holding a chat's id, token and title, used as the nested
 * default_chat of CreateClawResponse. Instances come from a constructor or from decoding through
 * ADAPTER. newBuilder copies the three strings and any unknown fields back into a mutable builder
 * for edits.
 */
package axon.proto;

import app.proto.codec.CreateClawDefaultChatAdapter;
import app.proto.codec.CreateClawDefaultChatBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreateClawDefaultChat extends Message<CreateClawDefaultChat, CreateClawDefaultChatBuilder> {
  /**
   * Created once when the class loads. The constructor hands it to Message, which uses it to
   * encode this type as a length-delimited field.
   */
  public static final ProtoAdapter<CreateClawDefaultChat> ADAPTER = new CreateClawDefaultChatAdapter(FieldEncoding.LENGTH_DELIMITED, CreateClawDefaultChat.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CHAT_ID = "";

  public static final String DEFAULT_CHAT_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  public final String chat_id;

  public final String chat_token;

  public final String title;

  public CreateClawDefaultChat(String chat_id, String chat_token, String title) {
    // Delegates with ByteString.EMPTY, so a message built in code starts with no unknown fields.
    this(chat_id, chat_token, title, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so chat_token and the other field values never
    // appear in logs.
    return CreateClawDefaultChat.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreateClawDefaultChat(String chat_id, String chat_token, String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chat_id = chat_id;
    this.chat_token = chat_token;
    this.title = title;
  }

  @Override
  public CreateClawDefaultChatBuilder newBuilder() {
    CreateClawDefaultChatBuilder builder = new CreateClawDefaultChatBuilder();
    builder.chatId = this.chat_id;
    builder.chatToken = this.chat_token;
    builder.title = this.title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
