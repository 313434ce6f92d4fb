/*
 * Carries a result string and its content type as an immutable Wire message.
 * TranscribeProfileResponseAdapter encodes it, and newBuilder copies it into a
 * TranscribeProfileResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TranscribeProfileResponseBuilder;
import app.proto.codec.TranscribeProfileResponseAdapter;

import okio.ByteString;

public final class TranscribeProfileResponse extends Message<TranscribeProfileResponse, TranscribeProfileResponseBuilder> {
  /**
   * Both string fields default to the empty string.
   */
  public static final String DEFAULT_CONTENT_TYPE = "";

  public static final String DEFAULT_RESULT = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TranscribeProfileResponse> ADAPTER = new TranscribeProfileResponseAdapter(FieldEncoding.LENGTH_DELIMITED, TranscribeProfileResponse.class);

  public final String result;

  public final String content_type;

  /**
   * Arguments go in as result first, then content_type. Swapping two Strings compiles without
   * error, so callers must keep this order.
   */
  public TranscribeProfileResponse(String result, String content_type) {
    this(result, content_type, ByteString.EMPTY);
  }

  public TranscribeProfileResponse(String result, String content_type, ByteString unknownFields) {
    // Neither string is checked, so null values are stored as given.
    super(ADAPTER, unknownFields);
    this.result = result;
    this.content_type = content_type;
  }

  @Override
  public TranscribeProfileResponseBuilder newBuilder() {
    TranscribeProfileResponseBuilder builder = new TranscribeProfileResponseBuilder();
    builder.result = result;
    // The builder uses camelCase names, so content_type lands in contentType.
    builder.contentType = content_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, not the result text.
    return TranscribeProfileResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
