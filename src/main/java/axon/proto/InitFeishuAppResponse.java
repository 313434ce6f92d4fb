/*
 * Immutable Wire protobuf message holding six values: four strings (device code, QR URL, user
 * code, verification URI) and two integers (interval and expires_in). The constructor stores them
 * as given, and ADAPTER encodes them through the Message base. newBuilder returns a mutable
 * builder preloaded with every field and the unknown fields, and it renames each one to camel
 * case.
 */
package axon.proto;

import app.proto.codec.InitFeishuAppResponseAdapter;
import app.proto.codec.InitFeishuAppResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InitFeishuAppResponse extends Message<InitFeishuAppResponse, InitFeishuAppResponseBuilder> {
  public static final ProtoAdapter<InitFeishuAppResponse> ADAPTER = new InitFeishuAppResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      InitFeishuAppResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_CODE = "";

  public static final String DEFAULT_QR_URL = "";

  public static final String DEFAULT_USER_CODE = "";

  public static final String DEFAULT_VERIFICATION_URI = "";

  public static final Integer DEFAULT_INTERVAL = 0;

  public static final Integer DEFAULT_EXPIRES_IN = 0;

  public final String device_code;

  public final String qr_url;

  public final String user_code;

  public final String verification_uri;

  /**
   * This class fixes no unit for interval or expires_in; both are plain boxed integers that may be
   * null.
   */
  public final Integer interval;

  public final Integer expires_in;

  public InitFeishuAppResponse(String device_code, String qr_url, String user_code,
      String verification_uri, Integer interval, Integer expires_in) {
    this(device_code, qr_url, user_code, verification_uri, interval, expires_in, ByteString.EMPTY);
  }

  /**
   * Every argument is stored unchanged. Nulls are kept rather than replaced by the DEFAULT_
   * values, which are zero or empty strings.
   */
  public InitFeishuAppResponse(String device_code, String qr_url, String user_code,
      String verification_uri, Integer interval, Integer expires_in, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_code = device_code;
    this.qr_url = qr_url;
    this.user_code = user_code;
    this.verification_uri = verification_uri;
    this.interval = interval;
    this.expires_in = expires_in;
  }

  @Override
  public InitFeishuAppResponseBuilder newBuilder() {
    InitFeishuAppResponseBuilder builder = new InitFeishuAppResponseBuilder();
    builder.deviceCode = device_code;
    builder.qrUrl = qr_url;
    builder.userCode = user_code;
    builder.verificationUri = verification_uri;
    builder.interval = interval;
    builder.expiresIn = expires_in;
    // Carrying the unknown fields over lets a rebuilt message still encode fields that this class
    // has no member for.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash, so the codes and URLs never appear through toString.
    return InitFeishuAppResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
