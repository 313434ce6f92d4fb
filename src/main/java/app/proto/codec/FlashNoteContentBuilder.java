/*
 * Gathers a title, item and link lists, a metadata map, source segments and optional AI URL info,
 * then builds a FlashNoteContent from them.
 */
package app.proto.codec;

import axon.proto.AiUrlInfo;
import axon.proto.FlashNoteContent;
import axon.proto.MeetingSegment;
import axon.proto.UrlMetadata;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

/**
 * Builder for {@link FlashNoteContent}.
 */
public final class FlashNoteContentBuilder extends Message.Builder<FlashNoteContent, FlashNoteContentBuilder> {
  public String title;

  /**
   * The three lists and the map all start empty and mutable, so callers can add to them in place
   * without a null check.
   */
  public List<String> items = Internal.newMutableList();

  public Map<String, UrlMetadata> metadata = Internal.newMutableMap();

  public List<String> links = Internal.newMutableList();

  public List<MeetingSegment> sources = Internal.newMutableList();

  public AiUrlInfo aiUrlInfo;

  @Override
  public FlashNoteContent build() {
    return new FlashNoteContent(title, items, metadata, links, sources, aiUrlInfo, buildUnknownFields());
  }
}
