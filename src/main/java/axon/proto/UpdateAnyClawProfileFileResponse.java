/*
 * Describes a profile file after an update, by name, size and modified time, as an immutable Wire
 * message. UpdateAnyClawProfileFileResponseAdapter encodes it. newBuilder returns an
 * UpdateProfileFileResponseBuilder, a builder type named differently from this class, with the
 * same snake_case field names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UpdateProfileFileResponseBuilder;
import app.proto.codec.UpdateAnyClawProfileFileResponseAdapter;

import okio.ByteString;

public final class UpdateAnyClawProfileFileResponse extends Message<UpdateAnyClawProfileFileResponse, UpdateProfileFileResponseBuilder> {
  public static final String DEFAULT_NAME = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<UpdateAnyClawProfileFileResponse> ADAPTER = new UpdateAnyClawProfileFileResponseAdapter(FieldEncoding.LENGTH_DELIMITED, UpdateAnyClawProfileFileResponse.class);

  /**
   * Size defaults to 0, and the modified time below defaults to 0L.
   */
  public static final Integer DEFAULT_SIZE = 0;

  public static final Long DEFAULT_MODIFIED_TIME = 0L;

  public final String name;

  /**
   * An Integer, so sizes above Integer.MAX_VALUE (2147483647) cannot be held. It is boxed, so null
   * is possible.
   */
  public final Integer size;

  public final Long modified_time;

  public UpdateAnyClawProfileFileResponse(String name, Integer size, Long modified_time) {
    this(name, size, modified_time, ByteString.EMPTY);
  }

  public UpdateAnyClawProfileFileResponse(String name, Integer size, Long modified_time, ByteString unknownFields) {
    // No value is validated, so nulls and negative numbers are stored as given.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.size = size;
    this.modified_time = modified_time;
  }

  @Override
  public UpdateProfileFileResponseBuilder newBuilder() {
    // The builder type is UpdateProfileFileResponseBuilder, and it must match the second type
    // parameter of Message in the class declaration.
    UpdateProfileFileResponseBuilder builder = new UpdateProfileFileResponseBuilder();
    builder.name = name;
    builder.size = size;
    builder.modified_time = modified_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed.
    return UpdateAnyClawProfileFileResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
