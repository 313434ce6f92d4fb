/*
 * Builds NotificationParams from its collected fields. It insists on an id, a title and a body,
 * and leaves the context bytes optional.
 */
package app.proto.codec;

import axon.proto.NotificationParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link NotificationParams}; notification_id, title and body are required. */
public final class NotificationBuilder extends Message.Builder<NotificationParams, NotificationBuilder> {
    public String notificationId;
    public String title;
    public String body;
    public ByteString moltenCtx;

    @Override public NotificationParams build() {
        // Any null among the three required strings stops the build. An empty string is not null,
        // so it passes this check.
        if (notificationId == null || title == null || body == null) throw Internal.missingRequiredFields(notificationId, "notification_id", title, "title", body, "body");
        return new NotificationParams(notificationId, title, body, moltenCtx, buildUnknownFields());
    }
}
