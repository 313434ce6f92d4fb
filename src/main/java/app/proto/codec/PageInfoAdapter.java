/*
 * Converts PageInfo messages, four string fields at tags 1 to 4, to and from the protobuf wire
 * format with Wire's ProtoAdapter. decode fills a PageInfoBuilder2 until the reader signals the
 * end of the message. encode writes the four strings and then any retained unknown fields, and
 * encodedSize returns the same byte total.
 */
package app.proto.codec;

import axon.proto.PageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PageInfoAdapter extends ProtoAdapter {
  public PageInfoAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    PageInfoBuilder2 pageInfoBuilder2 = new PageInfoBuilder2();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return pageInfoBuilder2.build();
      }
      if (nextTag == 1) {
        pageInfoBuilder2.pageToken = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 2) {
        pageInfoBuilder2.pageId = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 3) {
        pageInfoBuilder2.title = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 4) {
        FieldEncoding encoding = protoReader.peekFieldEncoding();
        pageInfoBuilder2.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(protoReader));
      } else {
        pageInfoBuilder2.pageUrl = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter w, Object value) throws IOException {
    PageInfo info = (PageInfo) value;
    ProtoAdapter.STRING.encodeWithTag(w, 1, info.page_token);
    ProtoAdapter.STRING.encodeWithTag(w, 2, info.page_id);
    ProtoAdapter.STRING.encodeWithTag(w, 3, info.title);
    ProtoAdapter.STRING.encodeWithTag(w, 4, info.page_url);
    // Unknown fields captured during decode are appended after the known ones, so a round trip
    // keeps them.
    w.writeBytes(info.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    PageInfo info = (PageInfo) value;
    // Example: a title of "Notes" with the other fields null costs 1 key byte, 1 length byte and 5
    // UTF-8 bytes, 7 in all, plus the unknown-field bytes; null fields add nothing.
    return info.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, info.page_token) + ProtoAdapter.STRING.encodedSizeWithTag(2, info.page_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, info.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, info.page_url);
  }

  @Override
  public Object redact(Object value) {
    PageInfoBuilder2 builder = ((PageInfo) value).newBuilder();
    // Only unknown fields are dropped; all four strings are copied unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
