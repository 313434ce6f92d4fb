/*
 * Converts FlashNoteContent between protobuf wire bytes and the message object. Field 1 is a
 * single string, fields 2 and 4 are repeated strings, field 3 is a string-to-UrlMetadata map,
 * field 5 repeats MeetingSegment and field 6 holds one AiUrlInfo. decode fills a
 * FlashNoteContentBuilder tag by tag and builds the message once the reader reports the end.
 * encode writes the fields in tag order followed by the unknown bytes, and encodedSize sums the
 * same parts, so the two must change together.
 */
package app.proto.codec;

import axon.proto.AiUrlInfo;
import axon.proto.FlashNoteContent;
import axon.proto.MeetingSegment;
import axon.proto.UrlMetadata;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class FlashNoteContentAdapter extends ProtoAdapter {
  /**
   * Map codec for field 3; each map entry travels on the wire as its own tag-3 record holding a
   * key and a UrlMetadata value.
   */
  public final ProtoAdapter urlMetadataMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, UrlMetadata.ADAPTER);

  public FlashNoteContentAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FlashNoteContent.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FlashNoteContentBuilder builder = new FlashNoteContentBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        // endMessage closes the nested read opened by beginMessage and runs before the message is
        // constructed.
        reader.endMessage(token);
        return new FlashNoteContent(builder.title, builder.items, builder.metadata, builder.links, builder.sources, builder.aiUrlInfo, builder.buildUnknownFields());
      }
      switch (tag) {
        case 1:
          builder.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // Repeated fields arrive as one tag per element, so each occurrence appends rather than
          // replaces; the same holds for tags 4 and 5.
          builder.items.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 3:
          // Each tag-3 record decodes to a map with one entry, merged here; if a key repeats, the
          // value read last wins.
          builder.metadata.putAll((Map) this.urlMetadataMapAdapter.decode(reader));
          break;
        case 4:
          builder.links.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 5:
          builder.sources.add(MeetingSegment.ADAPTER.decode(reader));
          break;
        case 6:
          builder.aiUrlInfo = AiUrlInfo.ADAPTER.decode(reader);
          break;
        default:
          FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
          break;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FlashNoteContent flashNoteContent = (FlashNoteContent) obj;
    String str = flashNoteContent.text;
    // The single fields 1 and 6 are written only when set; the repeated and map adapters write
    // nothing for empty collections.
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, str);
    }
    ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 2, flashNoteContent.urls);
    this.urlMetadataMapAdapter.encodeWithTag(protoWriter, 3, flashNoteContent.url_metadata);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 4, flashNoteContent.images);
    MeetingSegment.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, flashNoteContent.meeting);
    AiUrlInfo aiUrlInfo = flashNoteContent.ai_url_info;
    if (aiUrlInfo != null) {
      AiUrlInfo.ADAPTER.encodeWithTag(protoWriter, 6, aiUrlInfo);
    }
    protoWriter.writeBytes(flashNoteContent.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FlashNoteContent flashNoteContent = (FlashNoteContent) obj;
    String str = flashNoteContent.text;
    int encodedSizeWithTag = (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, flashNoteContent.urls) + this.urlMetadataMapAdapter.encodedSizeWithTag(3, flashNoteContent.url_metadata) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, flashNoteContent.images) + MeetingSegment.ADAPTER.asRepeated().encodedSizeWithTag(5, flashNoteContent.meeting);
    AiUrlInfo aiUrlInfo = flashNoteContent.ai_url_info;
    return encodedSizeWithTag + (aiUrlInfo != null ? AiUrlInfo.ADAPTER.encodedSizeWithTag(6, aiUrlInfo) : 0) + flashNoteContent.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    FlashNoteContentBuilder builder = ((FlashNoteContent) value).newBuilder();
    // Only unknown fields are dropped; every numbered field keeps its value.
    builder.clearUnknownFields();
    return builder.build();
  }
}
