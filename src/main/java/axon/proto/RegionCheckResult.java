/*
 * Immutable protobuf message reporting whether the user's region is usable, together with a
 * redirect location and an error string; RegionCheckResultAdapter encodes it and newBuilder gives
 * an editable RegionCheckResultBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RegionCheckResultBuilder;
import app.proto.codec.RegionCheckResultAdapter;

import okio.ByteString;

public final class RegionCheckResult extends Message<RegionCheckResult, RegionCheckResultBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RegionCheckResult> ADAPTER = new RegionCheckResultAdapter(FieldEncoding.LENGTH_DELIMITED, RegionCheckResult.class);

  public static final Boolean DEFAULT_AVAILABLE = false;

  public static final String DEFAULT_REDIRECT_LOCATION = "";

  public static final String DEFAULT_ERROR = "";

  /**
   * 用户区域是否可用
   */
  public final Boolean available;

  /**
   * 重定向地址
   */
  public final String redirect_location;

  /**
   * 错误信息
   */
  public final String error;

  public RegionCheckResult(Boolean available, String redirect_location, String error) {
    this(available, redirect_location, error, ByteString.EMPTY);
  }

  public RegionCheckResult(Boolean available, String redirect_location, String error,
      ByteString unknownFields) {
    // Bytes the adapter did not recognize while decoding are kept here, so they are written back
    // when the message is encoded again.
    super(ADAPTER, unknownFields);
    this.available = available;
    this.redirect_location = redirect_location;
    this.error = error;
  }

  @Override
  public RegionCheckResultBuilder newBuilder() {
    // Builder fields have other names: redirect_location is copied into message and error into
    // regionCode, so a change on either side must keep this pairing.
    RegionCheckResultBuilder builder = new RegionCheckResultBuilder();
    builder.available = available;
    builder.message = redirect_location;
    builder.regionCode = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only class name and hash code; no field values appear.
    return RegionCheckResult.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
