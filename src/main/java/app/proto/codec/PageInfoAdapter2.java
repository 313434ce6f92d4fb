/*
 * Reads and writes AxonMessageFilePageInfo messages: a string at tag 1, an int64 at tag 2 and a
 * string at tag 3, each optional. decode stores them in an AxonMessageFilePageInfoBuilder and
 * constructs the message directly at the end with no required-field check, so any of the three may
 * be null. encode writes only the non-null fields, and encodedSize totals the same fields under
 * the same null checks, followed by unknown fields.
 */
package app.proto.codec;

import axon.proto.AxonMessageFilePageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PageInfoAdapter2 extends ProtoAdapter {
  

  public PageInfoAdapter2(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }



  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    AxonMessageFilePageInfoBuilder builder = new AxonMessageFilePageInfoBuilder();
    // The token must be passed to endMessage when nextTag returns -1, before the message is
    // constructed.
    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      switch(tag) {
        case -1:
          reader.endMessage(token);
          // Constructor arguments go in tag order, tag 1, tag 2, tag 3 values, then the collected
          // unknown fields.
          return new AxonMessageFilePageInfo(builder.fileId, builder.pageVersion, builder.pageToken, builder.buildUnknownFields());
        case 1:
          // The builder keeps page_token in fileId and page_title in pageToken, as its build()
          // reads them.
          builder.fileId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.pageVersion = ProtoAdapter.INT64.decode(reader);
          break;
        case 3:
          builder.pageToken = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          // Any other tag is decoded raw by its wire type and kept on the builder.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    AxonMessageFilePageInfo info = (AxonMessageFilePageInfo)value;
    String pageToken = info.page_token;
    // Each field is written only when non-null, so an absent field adds no bytes.
    if (pageToken != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, pageToken);
    }

    Long pageVersion = info.page_version;
    if (pageVersion != null) {
      ProtoAdapter.INT64.encodeWithTag(writer, 2, pageVersion);
    }

    String pageTitle = info.page_title;
    if (pageTitle != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 3, pageTitle);
    }

    writer.writeBytes(info.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    AxonMessageFilePageInfo info = (AxonMessageFilePageInfo)value;
    String pageToken = info.page_token;
    int tokenSize;
    if (pageToken != null) {
      tokenSize = ProtoAdapter.STRING.encodedSizeWithTag(1, pageToken);
    } else {
      tokenSize = 0;
    }

    Long pageVersion = info.page_version;
    // The size is a running total: versionSize starts at tokenSize and titleSize at versionSize,
    // each growing only when its field is present. With only page_version = 5, tokenSize is 0 and
    // versionSize becomes 0 + 2 (one key byte, one varint byte).
    int versionSize = tokenSize;
    if (pageVersion != null) {
      versionSize = tokenSize + ProtoAdapter.INT64.encodedSizeWithTag(2, pageVersion);
    }

    String pageTitle = info.page_title;
    int titleSize = versionSize;
    if (pageTitle != null) {
      titleSize = versionSize + ProtoAdapter.STRING.encodedSizeWithTag(3, pageTitle);
    }

    // Unknown-field bytes are added last, as encode writes them last.
    return titleSize + info.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Rebuilds the info without unknown fields; the three known fields are left as they are.
    AxonMessageFilePageInfoBuilder builder = ((AxonMessageFilePageInfo) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
