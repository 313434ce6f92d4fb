/*
 * Reads and writes PageTokenCallbackParams in protobuf wire format. Tag 1 holds the page token,
 * tag 2 the callback instance message and tag 255 optional context bytes. decode fills a
 * PageTokenCallbackBuilder field by field and builds it at the end of the message. encode and
 * encodedSize walk the same tags and must agree byte for byte. Unrecognized tags are kept as
 * unknown fields and written back after the known ones.
 */
package app.proto.codec;

import axon.proto.PageTokenCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PageTokenCallbackAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    PageTokenCallbackBuilder builder = new PageTokenCallbackBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // nextTag returns -1 once this message's bytes are used up. endMessage must get the token
      // from beginMessage before the builder is built.
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return builder.build();
      }
      if (nextTag == 1) {
        builder.pageToken = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.context = ProtoAdapter.BYTES.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    PageTokenCallbackParams params = (PageTokenCallbackParams) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.page_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, params.callback);
    ByteString byteString = params._molten_ctx;
    // The context is written only when present, and it goes after the callback so the known fields
    // stay in tag order.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    PageTokenCallbackParams params = (PageTokenCallbackParams) obj;
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, params.page_token);
    ByteString byteString = params._molten_ctx;
    int size = params.unknownFields().size() + encodedSizeWithTag + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
    // Tag 255 needs a two-byte key, since 255<<3|2 = 2042 does not fit in one varint byte. So
    // three context bytes add 2 + 1 + 3 = 6 bytes, and a null context adds nothing, matching
    // encode.
    return byteString != null ? size + ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : size;
  }

  public PageTokenCallbackAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Redaction here only drops unknown fields; the known fields are rebuilt unchanged.
    PageTokenCallbackBuilder builder = ((PageTokenCallbackParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
