/*
 * Immutable Wire protobuf message carrying six string fields about a created app: two identifiers,
 * a secret, an audit id, a connection id and a display name. The six-argument constructor forwards
 * to the seven-argument one with no unknown fields, and that constructor registers ADAPTER with
 * Message. newBuilder copies all six strings plus the unknown fields into a builder.
 */
package axon.proto;

import app.proto.codec.CreateFeishuAppResponseAdapter;
import app.proto.codec.CreateFeishuAppResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreateFeishuAppResponse extends Message<CreateFeishuAppResponse, CreateFeishuAppResponseBuilder> {
  public static final ProtoAdapter<CreateFeishuAppResponse> ADAPTER = new CreateFeishuAppResponseAdapter(FieldEncoding.LENGTH_DELIMITED, CreateFeishuAppResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty-string defaults exist for each string field. The constructors do not apply them, so a
   * field passed as null stays null.
   */
  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_CLIENT_ID = "";

  public static final String DEFAULT_SECRET = "";

  public static final String DEFAULT_AUDIT_ID = "";

  public static final String DEFAULT_CONNECTION_ID = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  public final String app_id;

  public final String client_id;

  public final String secret;

  public final String audit_id;

  public final String connection_id;

  public final String display_name;

  public CreateFeishuAppResponse(String app_id, String client_id, String secret, String audit_id,
      String connection_id, String display_name) {
    this(app_id, client_id, secret, audit_id, connection_id, display_name, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Returns only the class name and hex hash code, so the secret field is never written out by
    // toString.
    return CreateFeishuAppResponse.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  /**
   * All six parameters are Strings, so the compiler cannot catch swapped arguments. The order must
   * match the field declarations.
   */
  public CreateFeishuAppResponse(String app_id, String client_id, String secret, String audit_id,
      String connection_id, String display_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.client_id = client_id;
    this.secret = secret;
    this.audit_id = audit_id;
    this.connection_id = connection_id;
    this.display_name = display_name;
  }

  @Override
  public CreateFeishuAppResponseBuilder newBuilder() {
    CreateFeishuAppResponseBuilder builder = new CreateFeishuAppResponseBuilder();
    builder.appId = this.app_id;
    builder.clientId = this.client_id;
    builder.secret = this.secret;
    builder.auditId = this.audit_id;
    builder.connectionId = this.connection_id;
    builder.displayName = this.display_name;
    // Unknown fields held by this instance are handed to the builder too, so they are not lost
    // when a copy is made through it.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
