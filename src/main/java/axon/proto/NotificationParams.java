/*
 * Immutable Wire message carrying a notification_id, a title and a body, all strings, plus an
 * opaque _molten_ctx byte string. Every instance passes the static ADAPTER to Message, so that one
 * adapter encodes and decodes the type. The four-argument constructor forwards to the
 * five-argument one with empty unknown fields. newBuilder copies every field into a
 * NotificationBuilder, renaming notification_id to notificationId and _molten_ctx to moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NotificationParamsAdapter;
import app.proto.codec.NotificationBuilder;

import okio.ByteString;

public final class NotificationParams extends Message<NotificationParams, NotificationBuilder> {
  public static final ProtoAdapter<NotificationParams> ADAPTER = new NotificationParamsAdapter(FieldEncoding.LENGTH_DELIMITED, NotificationParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * Public defaults for the string fields; the constructors never substitute them, so null
   * arguments are stored as null.
   */
  public static final String DEFAULT_NOTIFICATION_ID = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_BODY = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Copied into the builder as notificationId.
   */
  public final String notification_id;

  /**
   * Notification title
   */
  public final String title;

  /**
   * Notification body text
   */
  public final String body;

  public final ByteString _molten_ctx;

  /**
   * Short form: supplies ByteString.EMPTY, meaning no unknown fields, and delegates to the full
   * constructor.
   */
  public NotificationParams(String notification_id, String title, String body,
      ByteString _molten_ctx) {
    this(notification_id, title, body, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows only class name and hex hash, so title and body text stay out of the string form.
    return NotificationParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public NotificationParams(String notification_id, String title, String body,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notification_id = notification_id;
    this.title = title;
    this.body = body;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NotificationBuilder newBuilder() {
    NotificationBuilder builder = new NotificationBuilder();
    builder.notificationId = notification_id;
    builder.title = title;
    builder.body = body;
    builder.moltenCtx = _molten_ctx;
    // The unknown fields are carried over so tags this class does not declare survive the copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
