/*
 * Encodes and decodes FuncParamsX2f8ce2038da36047, which holds a server_url string, a server_name
 * string and optional context bytes at tag 255. Fields are read into a FuncParamsServerBuilder
 * until the message ends, with unknown tags kept beside them. encode writes tags 1, 2 and 255,
 * then the unknown bytes, in that order.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2f8ce2038da36047;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsServerAdapter extends ProtoAdapter {
  public FuncParamsServerAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncParamsX2f8ce2038da36047 decode(ProtoReader reader) throws IOException {
    FuncParamsServerBuilder builder = new FuncParamsServerBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.server_url = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.server_name = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // The kept unknown fields are what encode appends last and what encodedSize counts
          // through unknownFields().size().
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    FuncParamsX2f8ce2038da36047 value = (FuncParamsX2f8ce2038da36047) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_url);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.server_name);
    // The context bytes are optional, so tag 255 is left out entirely when they are absent.
    if (value._molten_ctx != null) {
    	ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    FuncParamsX2f8ce2038da36047 value = (FuncParamsX2f8ce2038da36047) o;
    // Size example: a 10-character ASCII server_url costs 12 bytes, one for the key, one for the
    // length and ten for the content.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_url)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.server_name)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Builds a fresh instance from a builder seeded with this value, minus the unknown fields.
    FuncParamsServerBuilder builder = ((FuncParamsX2f8ce2038da36047) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
