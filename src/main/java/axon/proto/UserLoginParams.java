/*
 * Bundles a user's login context as an immutable Wire message: user id, cookie list, user agent,
 * environment names, language, provider and a custom header map. The constructor freezes the list
 * and the map with Internal.immutableCopyOf. newBuilder copies them back into mutable collections
 * on a UserLoginParamsBuilder, whose field names differ from this message's.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.UserLoginParamsBuilder;
import app.proto.codec.UserLoginParamsAdapter;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class UserLoginParams extends Message<UserLoginParams, UserLoginParamsBuilder> {
  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_UA = "";

  public static final String DEFAULT_ENV = "";

  public static final String DEFAULT_TT_ENV = "";

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_PROVIDER = "";

  private static final long serialVersionUID = 0L;

  /**
   * Built with a no-argument UserLoginParamsAdapter rather than with an encoding and a class.
   */
  public static final ProtoAdapter<UserLoginParams> ADAPTER = new UserLoginParamsAdapter();

  /**
   * 用户 ID
   */
  public final String user_id;

  /**
   * Cookie
   */
  public final List<String> user_cookies;

  public final String ua;

  public final String env;

  public final String tt_env;

  public final String language;

  public final String provider;

  /**
   * The map cannot be changed after construction. Wire's copy rejects null keys and null values.
   */
  public final Map<String, String> custom_header;

  public UserLoginParams(String user_id, List<String> user_cookies, String ua, String env, String tt_env, String language, String provider, Map<String, String> custom_header) {
    this(user_id, user_cookies, ua, env, tt_env, language, provider, custom_header, ByteString.EMPTY);
  }

  public UserLoginParams(String user_id, List<String> user_cookies, String ua, String env, String tt_env, String language, String provider, Map<String, String> custom_header, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    // Makes an unmodifiable copy, so later edits to the caller's list do not show here. A null
    // list, or a list that contains null, fails at this line. The first argument names the field
    // in the error.
    this.user_cookies = Internal.immutableCopyOf("user_cookies", user_cookies);
    this.ua = ua;
    this.env = env;
    this.tt_env = tt_env;
    this.language = language;
    this.provider = provider;
    // Same freezing for the header map. A null map, a null key or a null value fails here.
    this.custom_header = Internal.immutableCopyOf("custom_header", custom_header);
  }

  @Override
  public UserLoginParamsBuilder newBuilder() {
    UserLoginParamsBuilder builder = new UserLoginParamsBuilder();
    builder.userId = user_id;
    // Internal.copyOf gives the builder its own mutable list, so editing the builder leaves this
    // message unchanged. The cookies land in a builder field named roles.
    builder.roles = Internal.copyOf("user_cookies", user_cookies);
    // The strings move by position into builder fields with other names: ua to nickname, env to
    // email, tt_env to phone, language to avatar and provider to locale.
    builder.nickname = ua;
    builder.email = env;
    builder.phone = tt_env;
    builder.avatar = language;
    builder.locale = provider;
    // The header map is copied into the builder's attributes field as a separate mutable map.
    builder.attributes = Internal.copyOf("custom_header", custom_header);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so cookies and headers stay out of toString
    // output.
    return UserLoginParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
