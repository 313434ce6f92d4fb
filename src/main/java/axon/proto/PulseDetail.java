/*
 * Immutable protobuf message with one field, a page token, encoded through PulseDetailAdapter;
 * PulseItem nests it as its pulse field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PulseDetailBuilder;
import app.proto.codec.PulseDetailAdapter;

import okio.ByteString;

public final class PulseDetail extends Message<PulseDetail, PulseDetailBuilder> {
  public static final ProtoAdapter<PulseDetail> ADAPTER = new PulseDetailAdapter(FieldEncoding.LENGTH_DELIMITED, 
      PulseDetail.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_TOKEN = "";

  public final String page_token;

  public PulseDetail(String page_token) {
    // Starts with no unknown fields; the other constructor keeps any unknown fields it is given.
    this(page_token, ByteString.EMPTY);
  }

  public PulseDetail(String page_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
  }

  @Override
  public PulseDetailBuilder newBuilder() {
    PulseDetailBuilder result = new PulseDetailBuilder();
    // The builder field here is named page_token, while other builders in this package use
    // camelCase names such as pageToken.
    result.page_token = page_token;
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return PulseDetail.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
