/*
 * Converts PageMeta messages to and from protobuf bytes with Wire: four strings and one int32 at
 * tags 1 to 5, all passed to the adapters without null checks here. encodedSize and encode must
 * list the fields in the same order, so that the length prefix written from encodedSize matches
 * the bytes encode produces. decode fills a PageMetaBuilder, where a repeated singular tag
 * overwrites the earlier value, and keeps unrecognized tags as unknown fields. redact returns a
 * copy without them.
 */
package app.proto.codec;

import axon.proto.PageMeta;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PageMetaAdapter extends ProtoAdapter<PageMeta> {
  public PageMetaAdapter(FieldEncoding fieldEncoding, Class<PageMeta> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(PageMeta value) {
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title);
    // INT32 is a plain varint, so a sub_type of 3 adds 2 bytes, while any negative value is
    // sign-extended to 10 bytes and adds 11.
    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.sub_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.creator_name);
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PageMeta value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sub_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.creator_name);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public PageMeta decode(ProtoReader reader) throws IOException {
    PageMetaBuilder builder = new PageMetaBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.pageId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.pageToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.subType = ProtoAdapter.INT32.decode(reader);
          break;
        case 5:
          builder.creatorName = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          // Peeking the wire type lets an unrecognized tag be read whole and kept, so it survives
          // a decode and encode round trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public PageMeta redact(PageMeta value) {
    PageMetaBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
