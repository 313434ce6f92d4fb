/*
 * Builds a flash note task from a page token, title and page URL; build throws if any of the three
 * is null, naming only the missing ones.
 */
package app.proto.codec;

import axon.proto.FlashNoteTask;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class FlashNoteTaskBuilder extends Message.Builder<FlashNoteTask, FlashNoteTaskBuilder> {
  public String pageToken;

  public String title;

  public String pageUrl;

  public FlashNoteTaskBuilder() {
  }

  @Override
  public FlashNoteTask build() {
    if (pageToken == null || title == null || pageUrl == null) {
      throw Internal.missingRequiredFields(pageToken, "page_token", title, "title", pageUrl, "page_url");
    }
    // Unknown fields collected earlier are carried into the message.
    return new FlashNoteTask(pageToken, title, pageUrl, super.buildUnknownFields());
  }
}
