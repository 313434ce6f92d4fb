/*
 * Returns a single success flag from an access-rules update as an immutable Wire message.
 * UpdateAccessRulesResponseAdapter encodes it.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UpdateAccessRulesResponseBuilder;
import app.proto.codec.UpdateAccessRulesResponseAdapter;

import okio.ByteString;

public final class UpdateAccessRulesResponse extends Message<UpdateAccessRulesResponse, UpdateAccessRulesResponseBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<UpdateAccessRulesResponse> ADAPTER = new UpdateAccessRulesResponseAdapter(FieldEncoding.LENGTH_DELIMITED, UpdateAccessRulesResponse.class);

  /**
   * The default is false, so an unset flag reads as failure.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  /**
   * Boxed, so it can hold null as well as true or false. Unboxing it, as in if (success), throws a
   * NullPointerException when it is null.
   */
  public final Boolean success;

  public UpdateAccessRulesResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public UpdateAccessRulesResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public UpdateAccessRulesResponseBuilder newBuilder() {
    UpdateAccessRulesResponseBuilder builder = new UpdateAccessRulesResponseBuilder();
    builder.success = success;
    // Unknown fields are copied too, so fields this class does not declare survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return UpdateAccessRulesResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
