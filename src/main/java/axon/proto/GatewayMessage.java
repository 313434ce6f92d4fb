/*
 * Immutable Wire protobuf message for a single chat message: id, role, content and status strings
 * plus Long creation and update timestamps. GatewayMessageAdapter in ADAPTER encodes and decodes
 * it. newBuilder moves every field and retained unknown bytes into a GatewayMessageBuilder whose
 * fields keep the same snake_case names.
 */
package axon.proto;

import app.proto.codec.GatewayMessageAdapter;
import app.proto.codec.GatewayMessageBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GatewayMessage extends Message<GatewayMessage, GatewayMessageBuilder> {
  public static final ProtoAdapter<GatewayMessage> ADAPTER = new GatewayMessageAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GatewayMessage.class);

  public static final String DEFAULT_MESSAGE_ID = "";

  public static final String DEFAULT_ROLE = "";

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_STATUS = "";

  /**
   * Zero defaults for both timestamps are not applied by the constructors; a null created_at or
   * updated_at stays null.
   */
  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  private static final long serialVersionUID = 0L;

  public final String message_id;

  public final String role;

  public final String content;

  public final String status;

  public final Long created_at;

  public final Long updated_at;

  public GatewayMessage(String message_id, String role, String content, String status,
      Long created_at, Long updated_at) {
    // Shorthand for a freshly built message: passes ByteString.EMPTY, meaning there are no unknown
    // fields to carry.
    this(message_id, role, content, status, created_at, updated_at, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Content and the other field values are not printed, only the class name and hex hash code.
    return GatewayMessage.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GatewayMessage(String message_id, String role, String content, String status,
      Long created_at, Long updated_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message_id = message_id;
    this.role = role;
    this.content = content;
    this.status = status;
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public GatewayMessageBuilder newBuilder() {
    GatewayMessageBuilder builder = new GatewayMessageBuilder();
    builder.message_id = message_id;
    builder.role = role;
    builder.content = content;
    builder.status = status;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
