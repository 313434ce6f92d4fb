/*
 * Immutable Wire protobuf message with a single string, authorize_url. The constructor stores it
 * and ADAPTER encodes it. newBuilder returns a builder that carries the URL plus any unknown
 * fields.
 */
package axon.proto;

import app.proto.codec.InitSlackOAuthResponseAdapter;
import app.proto.codec.InitSlackOAuthResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InitSlackOAuthResponse extends Message<InitSlackOAuthResponse, InitSlackOAuthResponseBuilder> {
  public static final ProtoAdapter<InitSlackOAuthResponse> ADAPTER = new InitSlackOAuthResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      InitSlackOAuthResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_AUTHORIZE_URL = "";

  public final String authorize_url;

  /**
   * Keeps no unknown fields. A null URL is stored as null, not as DEFAULT_AUTHORIZE_URL.
   */
  public InitSlackOAuthResponse(String authorize_url) {
    this(authorize_url, ByteString.EMPTY);
  }

  public InitSlackOAuthResponse(String authorize_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.authorize_url = authorize_url;
  }

  @Override
  public InitSlackOAuthResponseBuilder newBuilder() {
    InitSlackOAuthResponseBuilder builder = new InitSlackOAuthResponseBuilder();
    // The builder's member for this value is named authorizeUrl.
    builder.authorizeUrl = authorize_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hash only, so the URL is never shown by toString.
    return InitSlackOAuthResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
