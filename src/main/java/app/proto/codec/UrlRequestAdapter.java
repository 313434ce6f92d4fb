/*
 * Reads and writes UrlRequest on the wire. decode collects tags into a UrlParamsBuilder, enforces
 * the required url after the message ends and constructs the result. encode writes the url, the
 * context and the preserved unknown bytes, and redact rebuilds the message after clearing its
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.UrlRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for UrlRequest. url is tag 1 and required; the optional molten
 * context is tag 255.
 */
public final class UrlRequestAdapter extends ProtoAdapter {
  public UrlRequestAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    UrlParamsBuilder builder = new UrlParamsBuilder();
    long token = reader.beginMessage();
    // Tag 1 is read as a UTF-8 string, and a repeated tag 1 or 255 overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.url = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unrecognised tags are stored raw, so a decode followed by an encode keeps them.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    String url = builder.url;
    // An empty url passes; only a missing tag 1 leaves this null.
    if (url == null) {
      throw Internal.missingRequiredFields(url, "url");
    }
    return new UrlRequest(builder.url, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    UrlRequest msg = (UrlRequest) value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.url);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    UrlRequest msg = (UrlRequest) value;
    // This mirrors encode. For url abc, 1 key byte plus 1 length byte plus 3 bytes gives 5, and a
    // present context adds its own tag-255 size.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, msg.url);
    ByteString _molten_ctx = msg._molten_ctx;
    if (_molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx);
    }
    size += msg.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    UrlParamsBuilder builder = ((UrlRequest) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
