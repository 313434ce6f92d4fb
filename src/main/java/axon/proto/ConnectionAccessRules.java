/*
 * Immutable Wire message tying a numeric connection id, a channel type and a display name to a
 * nested AccessRules message, encoded by ConnectionAccessRulesAdapter. newBuilder copies all four
 * fields and any unknown fields into a ConnectionAccessRulesBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectionAccessRulesAdapter;
import app.proto.codec.ConnectionAccessRulesBuilder;

import okio.ByteString;

public final class ConnectionAccessRules extends Message<ConnectionAccessRules, ConnectionAccessRulesBuilder> {

  public static final String DEFAULT_CHANNEL_TYPE = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final ProtoAdapter<ConnectionAccessRules> ADAPTER = new ConnectionAccessRulesAdapter(FieldEncoding.LENGTH_DELIMITED, ConnectionAccessRules.class);

  public static final Long DEFAULT_CONNECTION_ID = 0L;

  public final Long connection_id;

  public final String channel_type;

  public final String display_name;

  /**
   * The nested message has no DEFAULT_ constant, so it is null whenever a caller passes null.
   */
  public final AccessRules access_rules;

  public ConnectionAccessRules(Long connection_id, String channel_type, String display_name,
      AccessRules access_rules) {
    // Adds no unknown fields. The channel type and display name are both Strings, so swapping them
    // still compiles.
    this(connection_id, channel_type, display_name, access_rules, ByteString.EMPTY);
  }

  public ConnectionAccessRules(Long connection_id, String channel_type, String display_name,
      AccessRules access_rules, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.channel_type = channel_type;
    this.display_name = display_name;
    this.access_rules = access_rules;
  }

  @Override
  public ConnectionAccessRulesBuilder newBuilder() {
    ConnectionAccessRulesBuilder builder = new ConnectionAccessRulesBuilder();
    // Builder fields are camelCase versions of these names.
    builder.connectionId = connection_id;
    builder.channelType = channel_type;
    builder.displayName = display_name;
    builder.accessRules = access_rules;
    // Keeps unrecognized fields when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code.
    return ConnectionAccessRules.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
