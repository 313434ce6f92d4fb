/*
 * Immutable Wire message pairing a numeric connection id with a channel type, a display name and a
 * status string, encoded by ConnectChannelResponseAdapter. newBuilder copies these and any unknown
 * fields into a ConnectChannelResponseBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectChannelResponseAdapter;
import app.proto.codec.ConnectChannelResponseBuilder;

import okio.ByteString;

public final class ConnectChannelResponse extends Message<ConnectChannelResponse, ConnectChannelResponseBuilder> {

  public static final String DEFAULT_CHANNEL_TYPE = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final String DEFAULT_STATUS = "";

  public static final ProtoAdapter<ConnectChannelResponse> ADAPTER = new ConnectChannelResponseAdapter(FieldEncoding.LENGTH_DELIMITED, ConnectChannelResponse.class);

  public static final Long DEFAULT_CONNECTION_ID = 0L;

  /**
   * A Long whose default is 0L, unlike the String connection_id in CompleteSlackOAuthResponse.
   */
  public final Long connection_id;

  public final String channel_type;

  public final String display_name;

  /**
   * A free-form String. Nothing here limits it to ConnectStatus values.
   */
  public final String status;

  public ConnectChannelResponse(Long connection_id, String channel_type, String display_name,
      String status) {
    // Adds no unknown fields. The three String arguments can be swapped without a compile error,
    // so the order matters.
    this(connection_id, channel_type, display_name, status, ByteString.EMPTY);
  }

  public ConnectChannelResponse(Long connection_id, String channel_type, String display_name,
      String status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.channel_type = channel_type;
    this.display_name = display_name;
    this.status = status;
  }

  @Override
  public ConnectChannelResponseBuilder newBuilder() {
    ConnectChannelResponseBuilder builder = new ConnectChannelResponseBuilder();
    // This builder uses the same snake_case names as the message, unlike the other builders in the
    // package, which use camelCase.
    builder.connection_id = connection_id;
    builder.channel_type = channel_type;
    builder.display_name = display_name;
    builder.status = status;
    // Carries unrecognized fields over to the rebuilt message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, not the field values.
    return ConnectChannelResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
