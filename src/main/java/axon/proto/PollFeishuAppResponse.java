/*
 * Immutable protobuf message with seven fields: a status, a client id and secret, a nested user
 * info message, an error text, a connection id and a display name. ADAPTER encodes and decodes it.
 * To change a value, callers copy the message into a builder with newBuilder and build a new one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PollFeishuAppResponseBuilder;
import app.proto.codec.PollFeishuAppResponseAdapter;

import okio.ByteString;

public final class PollFeishuAppResponse extends Message<PollFeishuAppResponse, PollFeishuAppResponseBuilder> {
  public static final ProtoAdapter<PollFeishuAppResponse> ADAPTER = new PollFeishuAppResponseAdapter(FieldEncoding.LENGTH_DELIMITED, 
      PollFeishuAppResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors don't apply these empty-string defaults, so a null argument stays null in its
   * field.
   */
  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_CLIENT_ID = "";

  public static final String DEFAULT_CLIENT_SECRET = "";

  public static final String DEFAULT_ERROR = "";

  public static final String DEFAULT_CONNECTION_ID = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public final String status;

  public final String client_id;

  public final String client_secret;

  public final FeishuUserInfo user_info;

  public final String error;

  public final String connection_id;

  public final String display_name;

  public PollFeishuAppResponse(String status, String client_id, String client_secret, FeishuUserInfo user_info,
      String error, String connection_id, String display_name) {
    // For newly created messages, which have no unknown fields to carry.
    this(status, client_id, client_secret, user_info, error, connection_id, display_name, ByteString.EMPTY);
  }

  public PollFeishuAppResponse(String status, String client_id, String client_secret, FeishuUserInfo user_info,
      String error, String connection_id, String display_name, ByteString unknownFields) {
    // Passing unknownFields to the base keeps fields this schema doesn't know, so re-encoding a
    // decoded message doesn't drop them.
    super(ADAPTER, unknownFields);
    this.status = status;
    this.client_id = client_id;
    this.client_secret = client_secret;
    this.user_info = user_info;
    this.error = error;
    this.connection_id = connection_id;
    this.display_name = display_name;
  }

  @Override
  public PollFeishuAppResponseBuilder newBuilder() {
    PollFeishuAppResponseBuilder result = new PollFeishuAppResponseBuilder();
    result.status = status;
    result.clientId = client_id;
    result.clientSecret = client_secret;
    result.userInfo = user_info;
    result.error = error;
    result.connectionId = connection_id;
    result.displayName = display_name;
    // Without this, a message rebuilt from the builder would lose the unknown fields kept from
    // decoding.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never field values, so logging the message doesn't
    // print client_secret.
    return PollFeishuAppResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
