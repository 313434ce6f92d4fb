/*
 * Single-field protobuf response telling whether a user data reset succeeded, encoded by
 * ResetMyDataResponseAdapter and copied for editing through newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResetMyDataResponseBuilder;
import app.proto.codec.ResetMyDataResponseAdapter;

import okio.ByteString;

/**
 * 触发重置用户数据响应
 */
public final class ResetMyDataResponse extends Message<ResetMyDataResponse, ResetMyDataResponseBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResetMyDataResponse> ADAPTER = new ResetMyDataResponseAdapter(FieldEncoding.LENGTH_DELIMITED, ResetMyDataResponse.class);

  public static final Boolean DEFAULT_SUCCESS = false;

  /**
   * 是否执行成功
   */
  public final Boolean success;

  public ResetMyDataResponse(Boolean success) {
    // Responses created in code carry no unrecognized wire bytes.
    this(success, ByteString.EMPTY);
  }

  public ResetMyDataResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public ResetMyDataResponseBuilder newBuilder() {
    // The unknown bytes are copied too, so a round trip through the builder keeps fields this code
    // does not know.
    ResetMyDataResponseBuilder builder = new ResetMyDataResponseBuilder();
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only class name and hash code; the success value is not shown.
    return ResetMyDataResponse.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
