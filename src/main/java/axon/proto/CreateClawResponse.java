/*
 * Immutable Wire protobuf message with two token strings and a nested CreateClawDefaultChat. It
 * follows the same pattern as its nested type: ADAPTER encodes and decodes it, the constructors
 * store the fields and unknown fields, and newBuilder copies everything into
 * CreateClawResponseBuilder for modification.
 */
package axon.proto;

import app.proto.codec.CreateClawResponseAdapter;
import app.proto.codec.CreateClawResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreateClawResponse extends Message<CreateClawResponse, CreateClawResponseBuilder> {
  public static final ProtoAdapter<CreateClawResponse> ADAPTER = new CreateClawResponseAdapter(FieldEncoding.LENGTH_DELIMITED, CreateClawResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final String DEFAULT_ACCESS_TOKEN = "";

  public final String claw_token;

  public final String access_token;

  /**
   * Nested message stored by reference. Neither constructor checks it, so it stays null when the
   * caller passes null.
   */
  public final CreateClawDefaultChat default_chat;

  public CreateClawResponse(String claw_token, String access_token, CreateClawDefaultChat default_chat) {
    this(claw_token, access_token, default_chat, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Gives only the class name and hash code, so neither token nor default_chat is printed.
    return CreateClawResponse.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreateClawResponse(String claw_token, String access_token, CreateClawDefaultChat default_chat, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.claw_token = claw_token;
    this.access_token = access_token;
    this.default_chat = default_chat;
  }

  @Override
  public CreateClawResponseBuilder newBuilder() {
    CreateClawResponseBuilder builder = new CreateClawResponseBuilder();
    builder.clawToken = this.claw_token;
    builder.accessToken = this.access_token;
    // The nested message is shared rather than copied, which works because all
    // CreateClawDefaultChat fields are final.
    builder.defaultChat = this.default_chat;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
