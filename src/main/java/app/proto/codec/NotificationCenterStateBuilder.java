/*
 * Builds the notification center state from an unread count and version, comment and changelog tab
 * data, and a last-updated value, and all five of them are required.
 */
package app.proto.codec;

import axon.proto.NotificationCenterState;
import axon.proto.TabNoticeData;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class NotificationCenterStateBuilder extends Message.Builder<NotificationCenterState, NotificationCenterStateBuilder> {
   public Integer unreadCount;
   public Long unreadVersion;
   public TabNoticeData commentsData;
   public TabNoticeData changelogData;
   public Long lastUpdated;

   @Override
   public NotificationCenterState build() {
      Integer unreadCount = this.unreadCount;
      // Any single null field fails the build; an unread count of zero is still accepted because
      // only null is tested.
      if (unreadCount == null || this.unreadVersion == null || this.commentsData == null || this.changelogData == null || this.lastUpdated == null) {
         // The error uses the proto names, such as unread_count, for each missing field.
         throw Internal.missingRequiredFields(unreadCount, "unread_count", this.unreadVersion, "unread_version", this.commentsData, "comments_data", this.changelogData, "changelog_data", this.lastUpdated, "last_updated");
      }
      return new NotificationCenterState(this.unreadCount, this.unreadVersion, this.commentsData, this.changelogData, this.lastUpdated, this.buildUnknownFields());
   }
}
