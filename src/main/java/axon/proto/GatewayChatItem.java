/*
 * Immutable Wire protobuf message describing a chat entry with eight scalar fields: string id,
 * token, title, channel type, display name and status, plus a Long connection id and update time.
 * Instances are made directly or through GatewayChatItemBuilder, and GatewayChatItemAdapter, held
 * in ADAPTER, encodes and decodes them. newBuilder and the full constructor together give a
 * copy-and-modify round trip that keeps unrecognized wire fields.
 */
package axon.proto;

import app.proto.codec.GatewayChatItemAdapter;
import app.proto.codec.GatewayChatItemBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GatewayChatItem extends Message<GatewayChatItem, GatewayChatItemBuilder> {
  public static final ProtoAdapter<GatewayChatItem> ADAPTER = new GatewayChatItemAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GatewayChatItem.class);

  /**
   * Empty-string defaults are not applied by the constructors, which store whatever they are
   * given, so a field passed as null stays null rather than becoming this value.
   */
  public static final String DEFAULT_CHAT_ID = "";

  public static final String DEFAULT_CHAT_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CHANNEL_TYPE = "";

  public static final Long DEFAULT_CONNECTION_ID = 0L;

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final Long DEFAULT_UPDATED_AT = 0L;

  public static final String DEFAULT_STATUS = "";

  private static final long serialVersionUID = 0L;

  public final String chat_id;

  public final String chat_token;

  public final String title;

  public final String channel_type;

  public final Long connection_id;

  public final String display_name;

  public final Long updated_at;

  public final String status;

  public GatewayChatItem(String chat_id, String chat_token, String title, String channel_type,
      Long connection_id, String display_name, Long updated_at, String status) {
    this(chat_id, chat_token, title, channel_type, connection_id, display_name, updated_at, status, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Field contents, chat_token included, never appear in this text; only the class name and hex
    // hash code do.
    return GatewayChatItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GatewayChatItem(String chat_id, String chat_token, String title, String channel_type,
      Long connection_id, String display_name, Long updated_at, String status, ByteString unknownFields) {
    // Hands ADAPTER to Wire's Message base so encode calls on this instance use it, and keeps the
    // raw bytes of fields this class does not model.
    super(ADAPTER, unknownFields);
    this.chat_id = chat_id;
    this.chat_token = chat_token;
    this.title = title;
    this.channel_type = channel_type;
    this.connection_id = connection_id;
    this.display_name = display_name;
    this.updated_at = updated_at;
    this.status = status;
  }

  @Override
  public GatewayChatItemBuilder newBuilder() {
    GatewayChatItemBuilder builder = new GatewayChatItemBuilder();
    builder.chatId = chat_id;
    builder.chatToken = chat_token;
    builder.title = title;
    builder.channelType = channel_type;
    builder.connectionId = connection_id;
    builder.displayName = display_name;
    builder.updatedAt = updated_at;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
