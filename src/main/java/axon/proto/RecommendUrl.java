/*
 * Immutable protobuf message with a single url string, encoded by RecommendUrlAdapter. newBuilder
 * copies the url and any unknown fields into a RecommendUrlBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendUrlBuilder;
import app.proto.codec.RecommendUrlAdapter;

import okio.ByteString;

public final class RecommendUrl extends Message<RecommendUrl, RecommendUrlBuilder> {
  public static final ProtoAdapter<RecommendUrl> ADAPTER = new RecommendUrlAdapter(FieldEncoding.LENGTH_DELIMITED, 
      RecommendUrl.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  public final String url;

  public RecommendUrl(String url) {
    this(url, ByteString.EMPTY);
  }

  /**
   * Keeps the given unknown fields, so a decoded message re-encodes without losing them.
   */
  public RecommendUrl(String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
  }

  @Override
  public RecommendUrlBuilder newBuilder() {
    RecommendUrlBuilder result = new RecommendUrlBuilder();
    result.url = url;
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecommendUrl.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
