/*
 * Immutable Wire message holding one enabled flag for each of the four ConnectorType constants,
 * encoded by ConnectorStatesAdapter. It reports the whole set at once, where ConnectorState holds
 * a single type and flag. newBuilder copies the four flags and any unknown fields into a
 * ConnectorStatesBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectorStatesAdapter;
import app.proto.codec.ConnectorStatesBuilder;

import okio.ByteString;

public final class ConnectorStates extends Message<ConnectorStates, ConnectorStatesBuilder> {

  public static final ProtoAdapter<ConnectorStates> ADAPTER = new ConnectorStatesAdapter(FieldEncoding.LENGTH_DELIMITED, ConnectorStates.class);

  /**
   * Each of the four flags defaults to false. The fields are boxed, so they may also be null.
   */
  public static final Boolean DEFAULT_WEB_SEARCH_ENABLED = false;

  public static final Boolean DEFAULT_LARK_ENABLED = false;

  public static final Boolean DEFAULT_GOOGLE_DRIVE_ENABLED = false;

  public static final Boolean DEFAULT_SLACK_ENABLED = false;

  public final Boolean web_search_enabled;

  public final Boolean lark_enabled;

  public final Boolean google_drive_enabled;

  public final Boolean slack_enabled;

  /**
   * The order is web search, Lark, Google Drive, then Slack. All four are Booleans, so swapping
   * two still compiles and silently changes which connector is enabled.
   */
  public ConnectorStates(Boolean web_search_enabled, Boolean lark_enabled,
      Boolean google_drive_enabled, Boolean slack_enabled) {
    this(web_search_enabled, lark_enabled, google_drive_enabled, slack_enabled, ByteString.EMPTY);
  }

  public ConnectorStates(Boolean web_search_enabled, Boolean lark_enabled,
      Boolean google_drive_enabled, Boolean slack_enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.web_search_enabled = web_search_enabled;
    this.lark_enabled = lark_enabled;
    this.google_drive_enabled = google_drive_enabled;
    this.slack_enabled = slack_enabled;
  }

  @Override
  public ConnectorStatesBuilder newBuilder() {
    ConnectorStatesBuilder builder = new ConnectorStatesBuilder();
    // Builder fields are camelCase versions of these names.
    builder.webSearchEnabled = web_search_enabled;
    builder.larkEnabled = lark_enabled;
    builder.googleDriveEnabled = google_drive_enabled;
    builder.slackEnabled = slack_enabled;
    // Keeps unrecognized fields when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code.
    return ConnectorStates.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
