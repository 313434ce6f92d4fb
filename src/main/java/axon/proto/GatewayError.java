/*
 * Immutable Wire protobuf message pairing an Integer error code with a message string, encoded and
 * decoded by GatewayErrorAdapter via ADAPTER. newBuilder copies both values and any unknown field
 * bytes into a GatewayErrorBuilder so a modified copy can be made.
 */
package axon.proto;

import app.proto.codec.GatewayErrorAdapter;
import app.proto.codec.GatewayErrorBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GatewayError extends Message<GatewayError, GatewayErrorBuilder> {
  public static final ProtoAdapter<GatewayError> ADAPTER = new GatewayErrorAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GatewayError.class);

  /**
   * Zero is the default for an absent code, but the constructors do not substitute it, so
   * error_code may be null.
   */
  public static final Integer DEFAULT_ERROR_CODE = 0;

  public static final String DEFAULT_ERROR_MESSAGE = "";

  private static final long serialVersionUID = 0L;

  public final Integer error_code;

  public final String error_message;

  public GatewayError(Integer error_code, String error_message) {
    this(error_code, error_message, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Output omits both error_code and error_message.
    return GatewayError.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GatewayError(Integer error_code, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_code = error_code;
    this.error_message = error_message;
  }

  @Override
  public GatewayErrorBuilder newBuilder() {
    GatewayErrorBuilder builder = new GatewayErrorBuilder();
    builder.errorCode = error_code;
    builder.errorMessage = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
