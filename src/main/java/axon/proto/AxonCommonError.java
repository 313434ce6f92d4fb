/*
 * Immutable Wire message carrying an error as an AxonErrorKind category, a numeric code and a
 * message text. It has the same constructor, ADAPTER and newBuilder arrangement as the other
 * messages in this package.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AxonCommonErrorAdapter;
import app.proto.codec.AxonCommonErrorBuilder;

import okio.ByteString;

public final class AxonCommonError extends Message<AxonCommonError, AxonCommonErrorBuilder> {
  public static final ProtoAdapter<AxonCommonError> ADAPTER = new AxonCommonErrorAdapter(FieldEncoding.LENGTH_DELIMITED, AxonCommonError.class);

  private static final long serialVersionUID = 0L;

  /**
   * REQUEST is the default because it is AxonErrorKind's 0 value, so a reader falling back on this
   * default gets REQUEST, not UNKNOWN.
   */
  public static final AxonErrorKind DEFAULT_ERROR_KIND = AxonErrorKind.VAR_AXON_ERROR_KIND_REQUEST;

  public static final Long DEFAULT_ERROR_CODE = 0L;

  public static final String DEFAULT_ERROR_MESSAGE = "";

  public final AxonErrorKind error_kind;

  /**
   * Held as a Long, so codes wider than an int fit.
   */
  public final Long error_code;

  public final String error_message;

  public AxonCommonError(AxonErrorKind error_kind, Long error_code, String error_message) {
    this(error_kind, error_code, error_message, ByteString.EMPTY);
  }

  public AxonCommonError(AxonErrorKind error_kind, Long error_code, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_kind = error_kind;
    this.error_code = error_code;
    this.error_message = error_message;
  }

  @Override
  public AxonCommonErrorBuilder newBuilder() {
    // The builder takes each field in camelCase, errorKind, errorCode and errorMessage, plus the
    // unknown fields.
    AxonCommonErrorBuilder builder = new AxonCommonErrorBuilder();
    builder.errorKind = error_kind;
    builder.errorCode = error_code;
    builder.errorMessage = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return AxonCommonError.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
