/*
 * Immutable Wire protobuf message with a single Boolean field, success. It follows the same
 * adapter, constructor and builder flow as the other messages in this package.
 */
package axon.proto;

import app.proto.codec.DeleteScheduleResponseAdapter;
import app.proto.codec.DeleteScheduleResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteScheduleResponse extends Message<DeleteScheduleResponse, DeleteScheduleResponseBuilder> {
  public static final ProtoAdapter<DeleteScheduleResponse> ADAPTER = new DeleteScheduleResponseAdapter(FieldEncoding.LENGTH_DELIMITED, DeleteScheduleResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default is false, but the field is a boxed Boolean. If it was constructed with null, a
   * check like if (response.success) would throw NullPointerException.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  public final Boolean success;

  public DeleteScheduleResponse(Boolean success) {
    // A message built in code has no unknown fields.
    this(success, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The output does not show the success value.
    return DeleteScheduleResponse.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public DeleteScheduleResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public DeleteScheduleResponseBuilder newBuilder() {
    DeleteScheduleResponseBuilder builder = new DeleteScheduleResponseBuilder();
    builder.success = this.success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
