/*
 * Immutable Wire message that carries a connection id, a display name, a Slack team id and name,
 * and an already-installed flag. It is encoded by SlackOAuthResponseAdapter. newBuilder copies
 * each field and any unknown fields into a CompleteSlackOAuthResponseBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CompleteSlackOAuthResponseBuilder;
import app.proto.codec.SlackOAuthResponseAdapter;

import okio.ByteString;

public final class CompleteSlackOAuthResponse extends Message<CompleteSlackOAuthResponse, CompleteSlackOAuthResponseBuilder> {

  public static final String DEFAULT_CONNECTION_ID = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final String DEFAULT_TEAM_ID = "";

  public static final String DEFAULT_TEAM_NAME = "";

  /**
   * The adapter's class name differs from this message's name. This constant binds the two and is
   * what both constructors hand to Message.
   */
  public static final ProtoAdapter<CompleteSlackOAuthResponse> ADAPTER = new SlackOAuthResponseAdapter(FieldEncoding.LENGTH_DELIMITED, CompleteSlackOAuthResponse.class);

  /**
   * Boxed, so already_installed can be null as well as true or false.
   */
  public static final Boolean DEFAULT_ALREADY_INSTALLED = false;

  /**
   * Held as a String here, unlike ConnectChannelResponse, whose connection_id is a Long.
   */
  public final String connection_id;

  public final String display_name;

  public final String team_id;

  public final String team_name;

  public final Boolean already_installed;

  public CompleteSlackOAuthResponse(String connection_id, String display_name, String team_id,
      String team_name, Boolean already_installed) {
    // Adds no unknown fields. Four arguments are Strings, so a swap still compiles, and the order
    // must match the full constructor.
    this(connection_id, display_name, team_id, team_name, already_installed, ByteString.EMPTY);
  }

  public CompleteSlackOAuthResponse(String connection_id, String display_name, String team_id,
      String team_name, Boolean already_installed, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.display_name = display_name;
    this.team_id = team_id;
    this.team_name = team_name;
    this.already_installed = already_installed;
  }

  @Override
  public CompleteSlackOAuthResponseBuilder newBuilder() {
    CompleteSlackOAuthResponseBuilder builder = new CompleteSlackOAuthResponseBuilder();
    builder.connectionId = connection_id;
    builder.displayName = display_name;
    builder.teamId = team_id;
    builder.teamName = team_name;
    builder.alreadyInstalled = already_installed;
    // Keeps any unrecognized fields when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, with no team or display name.
    return CompleteSlackOAuthResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
