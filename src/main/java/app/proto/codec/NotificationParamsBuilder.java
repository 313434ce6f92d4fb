/*
 * Holds the notification id, title, body, payload JSON and context bytes for a
 * FuncParamsXa91700172114f6d7. build() produces the message only when the first four are all set;
 * the context bytes are optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa91700172114f6d7;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NotificationParamsBuilder extends Message.Builder<FuncParamsXa91700172114f6d7, NotificationParamsBuilder> {
  public String notificationId;

  public String title;

  public String body;

  public String payloadJson;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsXa91700172114f6d7 build() {
    String str = this.notificationId;
    // A single null among the four required strings is enough to throw instead of construct; an
    // empty string counts as set.
    if (str != null && this.title != null && this.body != null && this.payloadJson != null) {
      return new FuncParamsXa91700172114f6d7(this.notificationId, this.title, this.body, this.payloadJson, this.moltenCtx, this.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(str, "notification_id", this.title, "title", this.body, "body", this.payloadJson, "payload_json");
  }
}
