/*
 * Holds the parameters of one notification, an ID, title, body and JSON payload plus opaque
 * context bytes, as an immutable Wire message encoded by NotificationParamsAdapter2. The
 * five-argument constructor supplies empty unknown fields to the six-argument one, and newBuilder
 * copies all five fields and the unknown fields into a NotificationParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NotificationParamsBuilder;
import app.proto.codec.NotificationParamsAdapter2;

import okio.ByteString;

public final class FuncParamsXa91700172114f6d7 extends Message<FuncParamsXa91700172114f6d7, NotificationParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXa91700172114f6d7> ADAPTER = new NotificationParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsXa91700172114f6d7.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NOTIFICATION_ID = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_BODY = "";

  /**
   * None of these defaults are applied by the constructors, which store each argument unchanged,
   * null included.
   */
  public static final String DEFAULT_PAYLOAD_JSON = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Notification ID
   */
  public final String notification_id;

  /**
   * Title text
   */
  public final String title;

  /**
   * Body text
   */
  public final String body;

  /**
   * JSON payload
   */
  public final String payload_json;

  public final ByteString _molten_ctx;

  public FuncParamsXa91700172114f6d7(String notification_id, String title, String body,
      String payload_json, ByteString _molten_ctx) {
    // Argument order is notification_id, title, body, payload_json; all four are String, so a
    // mix-up is not caught by the compiler.
    this(notification_id, title, body, payload_json, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa91700172114f6d7(String notification_id, String title, String body,
      String payload_json, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notification_id = notification_id;
    this.title = title;
    this.body = body;
    this.payload_json = payload_json;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NotificationParamsBuilder newBuilder() {
    NotificationParamsBuilder builder = new NotificationParamsBuilder();
    builder.notificationId = notification_id;
    builder.title = title;
    builder.body = body;
    // payload_json moves as raw text; nothing here parses or checks the JSON.
    builder.payloadJson = payload_json;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // A negative hash such as -1 prints as ffffffff, since the hex form is unsigned.
    return FuncParamsXa91700172114f6d7.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
