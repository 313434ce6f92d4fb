/*
 * Immutable protobuf message holding a notification center snapshot: an unread count with its
 * version, a separate TabNoticeData for the comments tab and for the changelog tab, and a
 * last-updated long. ADAPTER encodes and decodes it. newBuilder yields a mutable builder for
 * making altered copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NotificationCenterStateBuilder;
import app.proto.codec.NotificationCenterStateAdapter;

import okio.ByteString;

public final class NotificationCenterState extends Message<NotificationCenterState, NotificationCenterStateBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<NotificationCenterState> ADAPTER = new NotificationCenterStateAdapter(FieldEncoding.LENGTH_DELIMITED, NotificationCenterState.class);

  /**
   * Zero defaults for the scalar fields. The constructors do not apply them, so a field passed as
   * null stays null on the instance.
   */
  public static final Integer DEFAULT_UNREAD_COUNT = 0;

  public static final Long DEFAULT_UNREAD_VERSION = 0L;

  public static final Long DEFAULT_LAST_UPDATED = 0L;

  public final Integer unread_count;

  public final Long unread_version;

  public final TabNoticeData comments_data;

  public final TabNoticeData changelog_data;

  public final Long last_updated;

  public NotificationCenterState(Integer unread_count, Long unread_version, TabNoticeData comments_data, TabNoticeData changelog_data, Long last_updated) {
    this(unread_count, unread_version, comments_data, changelog_data, last_updated, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash, never the counts or tab data.
    return NotificationCenterState.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public NotificationCenterState(Integer unread_count, Long unread_version, TabNoticeData comments_data, TabNoticeData changelog_data, Long last_updated, ByteString unknownFields) {
    // The superclass keeps unknownFields, so fields this class does not declare survive a decode
    // and re-encode.
    super(ADAPTER, unknownFields);
    this.unread_count = unread_count;
    this.unread_version = unread_version;
    this.comments_data = comments_data;
    this.changelog_data = changelog_data;
    this.last_updated = last_updated;
  }

  @Override
  public NotificationCenterStateBuilder newBuilder() {
    NotificationCenterStateBuilder builder = new NotificationCenterStateBuilder();
    builder.unreadCount = unread_count;
    builder.unreadVersion = unread_version;
    builder.commentsData = comments_data;
    builder.changelogData = changelog_data;
    builder.lastUpdated = last_updated;
    // Carries the unknown fields over, so a message rebuilt from the builder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
