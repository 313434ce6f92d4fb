package app.proto.codec;

import axon.proto.FuncParamsXfffadb6aca61f8e0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link FuncParamsXfffadb6aca61f8e0}; notification_id, title and body are required. */
public final class NotificationBuilder extends Message.Builder {
    public String notificationId;
    public String title;
    public String body;
    public ByteString moltenCtx;

    @Override public FuncParamsXfffadb6aca61f8e0 build() {
        // All three text fields are required. The exception lists each that is null, by proto
        // name. moltenCtx may stay null.
        if (notificationId == null || title == null || body == null) throw Internal.missingRequiredFields(notificationId, "notification_id", title, "title", body, "body");
        return new FuncParamsXfffadb6aca61f8e0(notificationId, title, body, moltenCtx, buildUnknownFields());
    }
}
