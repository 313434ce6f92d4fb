/*
 * Carries the outcome of a share request as an immutable protobuf message: a status string, a URL
 * string and any unknown fields. ADAPTER encodes and decodes it. newBuilder hands both strings and
 * the unknown bytes back to a MemoShareResponseBuilder, which keeps the same snake_case field
 * names.
 */
package axon.proto;

import app.proto.codec.MemoShareResponseAdapter;
import app.proto.codec.MemoShareResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemoShareResponse extends Message<MemoShareResponse, MemoShareResponseBuilder> {
  public static final ProtoAdapter<MemoShareResponse> ADAPTER = new MemoShareResponseAdapter(FieldEncoding.LENGTH_DELIMITED, MemoShareResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SHARE_URL = "";

  public static final String DEFAULT_SHARE_STATUS = "";

  public final String share_status;

  public final String share_url;

  /**
   * Takes the status first and the URL second, matching the field order rather than the order of
   * the DEFAULT_ constants. Both are Strings, so swapped arguments still compile.
   */
  public MemoShareResponse(String share_status, String share_url) {
    this(share_status, share_url, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MemoShareResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoShareResponse(String share_status, String share_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.share_status = share_status;
    this.share_url = share_url;
  }

  @Override
  public MemoShareResponseBuilder newBuilder() {
    MemoShareResponseBuilder builder = new MemoShareResponseBuilder();
    builder.share_status = share_status;
    builder.share_url = share_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
