/*
 * Immutable protobuf message wrapping a single page token string; ADAPTER encodes it, and
 * newBuilder copies it into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OnboardingDetailBuilder;
import app.proto.codec.OnboardingDetailAdapter;

import okio.ByteString;

public final class OnboardingDetail extends Message<OnboardingDetail, OnboardingDetailBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OnboardingDetail> ADAPTER = new OnboardingDetailAdapter(FieldEncoding.LENGTH_DELIMITED, OnboardingDetail.class);

  /**
   * Empty-string default. The constructor stores page_token as given, so it may be null.
   */
  public static final String DEFAULT_PAGE_TOKEN = "";

  public final String page_token;

  public OnboardingDetail(String page_token) {
    // Passes ByteString.EMPTY, so a message built in code carries no unknown fields.
    this(page_token, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return OnboardingDetail.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public OnboardingDetail(String page_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
  }

  @Override
  public OnboardingDetailBuilder newBuilder() {
    OnboardingDetailBuilder builder = new OnboardingDetailBuilder();
    builder.pageToken = page_token;
    // Keeps undeclared fields from a decoded message when the builder is built again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
