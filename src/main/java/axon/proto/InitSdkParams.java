/*
 * Immutable Wire protobuf message grouping nine settings: a path, a version code, a numeric aid, a
 * device platform, a channel, a locale, an app name, a timezone and a debug flag. The constructor
 * stores the nine values as given, and ADAPTER, an InitSdkParamsAdapter2 instance, encodes them.
 * newBuilder copies them one by one into a mutable builder, together with any unknown fields.
 */
package axon.proto;

import app.proto.codec.InitSdkParamsAdapter2;
import app.proto.codec.InitSdkParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InitSdkParams extends Message<InitSdkParams, InitSdkParamsBuilder> {
  public static final ProtoAdapter<InitSdkParams> ADAPTER = new InitSdkParamsAdapter2(FieldEncoding.LENGTH_DELIMITED,
      InitSdkParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SDK_PATH = "";

  public static final String DEFAULT_VERSION_CODE = "";

  /**
   * Zero is only an exposed constant; the constructor does not apply it, so a null aid stays null.
   */
  public static final Long DEFAULT_AID = 0L;

  public static final String DEFAULT_DEVICE_PLATFORM = "";

  public static final String DEFAULT_CHANNEL = "";

  public static final String DEFAULT_LOCALE = "";

  public static final String DEFAULT_APP_NAME = "";

  public static final String DEFAULT_TIMEZONE = "";

  public static final Boolean DEFAULT_IS_DEBUG = false;

  public final String sdk_path;

  public final String version_code;

  public final Long aid;

  public final String device_platform;

  public final String channel;

  public final String locale;

  public final String app_name;

  public final String timezone;

  public final Boolean is_debug;

  public InitSdkParams(String sdk_path, String version_code, Long aid, String device_platform,
      String channel, String locale, String app_name, String timezone, Boolean is_debug) {
    // Supplies an empty unknown-field set, so a message built this way encodes only the nine known
    // fields.
    this(sdk_path, version_code, aid, device_platform, channel, locale, app_name, timezone, is_debug, ByteString.EMPTY);
  }

  public InitSdkParams(String sdk_path, String version_code, Long aid, String device_platform,
      String channel, String locale, String app_name, String timezone, Boolean is_debug,
      ByteString unknownFields) {
    // The superclass takes ADAPTER and unknownFields before any field is assigned; the fields are
    // then set in declaration order.
    super(ADAPTER, unknownFields);
    this.sdk_path = sdk_path;
    this.version_code = version_code;
    this.aid = aid;
    this.device_platform = device_platform;
    this.channel = channel;
    this.locale = locale;
    this.app_name = app_name;
    this.timezone = timezone;
    this.is_debug = is_debug;
  }

  @Override
  public InitSdkParamsBuilder newBuilder() {
    InitSdkParamsBuilder builder = new InitSdkParamsBuilder();
    builder.sdkPath = sdk_path;
    builder.versionCode = version_code;
    builder.aid = aid;
    builder.devicePlatform = device_platform;
    builder.channel = channel;
    builder.locale = locale;
    builder.appName = app_name;
    builder.timezone = timezone;
    // The builder's member for this flag is named debug, not is_debug.
    builder.debug = is_debug;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // toString prints only the class name and hash code, not the settings.
    return InitSdkParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
