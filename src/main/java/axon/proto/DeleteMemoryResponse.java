/*
 * Immutable Wire protobuf message reporting a delete result as a Boolean success flag and a
 * message string. newBuilder copies both values plus any unknown fields into
 * DeleteMemoryResponseBuilder.
 */
package axon.proto;

import app.proto.codec.DeleteMemoryResponseAdapter;
import app.proto.codec.DeleteMemoryResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteMemoryResponse extends Message<DeleteMemoryResponse, DeleteMemoryResponseBuilder> {
  public static final ProtoAdapter<DeleteMemoryResponse> ADAPTER = new DeleteMemoryResponseAdapter(FieldEncoding.LENGTH_DELIMITED, DeleteMemoryResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The defaults are false and the empty string. success is a boxed Boolean, so code that unboxes
   * it has to handle null.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  public static final String DEFAULT_MESSAGE = "";

  public final Boolean success;

  public final String message;

  public DeleteMemoryResponse(Boolean success, String message) {
    // A message built in code starts with no unknown fields.
    this(success, message, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Neither success nor message is printed, only the class name and hash code.
    return DeleteMemoryResponse.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public DeleteMemoryResponse(Boolean success, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.message = message;
  }

  @Override
  public DeleteMemoryResponseBuilder newBuilder() {
    DeleteMemoryResponseBuilder builder = new DeleteMemoryResponseBuilder();
    builder.success = this.success;
    builder.message = this.message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
