/*
 * Immutable Wire protobuf message for one connection entry: a Long connection id and four strings
 * for channel type, display name, status and a token. GatewayConnectionItemAdapter, held in
 * ADAPTER, encodes and decodes it. newBuilder copies every field plus retained unknown bytes into
 * a GatewayConnectionItemBuilder, mapping each snake_case field to the builder's camelCase one.
 */
package axon.proto;

import app.proto.codec.GatewayConnectionItemAdapter;
import app.proto.codec.GatewayConnectionItemBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GatewayConnectionItem extends Message<GatewayConnectionItem, GatewayConnectionItemBuilder> {
  public static final ProtoAdapter<GatewayConnectionItem> ADAPTER = new GatewayConnectionItemAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GatewayConnectionItem.class);

  /**
   * Zero is only the declared default; a null connection_id passed to a constructor is kept as
   * null.
   */
  public static final Long DEFAULT_CONNECTION_ID = 0L;

  public static final String DEFAULT_CHANNEL_TYPE = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_CLAW_TOKEN = "";

  private static final long serialVersionUID = 0L;

  public final Long connection_id;

  public final String channel_type;

  public final String display_name;

  public final String status;

  public final String claw_token;

  public GatewayConnectionItem(Long connection_id, String channel_type, String display_name,
      String status, String claw_token) {
    this(connection_id, channel_type, display_name, status, claw_token, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return GatewayConnectionItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GatewayConnectionItem(Long connection_id, String channel_type, String display_name,
      String status, String claw_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.channel_type = channel_type;
    this.display_name = display_name;
    this.status = status;
    this.claw_token = claw_token;
  }

  @Override
  public GatewayConnectionItemBuilder newBuilder() {
    GatewayConnectionItemBuilder builder = new GatewayConnectionItemBuilder();
    builder.connectionId = connection_id;
    builder.channelType = channel_type;
    builder.displayName = display_name;
    builder.status = status;
    builder.clawToken = claw_token;
    // Carries unknown field bytes forward so a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
