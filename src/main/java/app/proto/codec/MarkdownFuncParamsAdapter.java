/*
 * Converts MarkdownParams between objects and protobuf bytes via Wire. decode collects fields into
 * a builder, checks the required field and then calls the message constructor directly. encode and
 * encodedSize walk the same two tags plus the unknown bytes, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.MarkdownParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for MarkdownParams. markdown on tag 1 is required; the byte field on
 * tag 255 is optional.
 */
public final class MarkdownFuncParamsAdapter extends ProtoAdapter<MarkdownParams> {
  public MarkdownFuncParamsAdapter(FieldEncoding fieldEncoding, Class<MarkdownParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public MarkdownParams decode(ProtoReader reader) throws IOException {
        MarkdownParamsBuilder builder = new MarkdownParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1: builder.markdown  = ProtoAdapter.STRING.decode(reader); break;
        // Assignment means a repeated tag 255 keeps only its last byte string.
        case 255: builder.moltenCtx  = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The required check runs only after the whole message is read, because tag 1 may arrive after
    // tag 255 or after unknown tags. A message lacking it fails with the library's missing-field
    // error instead of returning a partial object.
    if (builder.markdown == null) {throw Internal.missingRequiredFields(builder.markdown, "markdown");}
    return new MarkdownParams(builder.markdown, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, MarkdownParams value) throws IOException {
    MarkdownParams msg = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.markdown );
    // Tag 255 has a two-byte key: (255 << 3) | 2 = 2042, which needs two varint bytes, so even an
    // empty byte array costs three bytes once its length byte is added.
    if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx );
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public int encodedSize(MarkdownParams value) {
    MarkdownParams msg = value;
    int _size = 0;
    _size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.markdown);
    // This guard matches the one in encode; without it the computed size would count bytes that
    // are never written.
    if (msg._molten_ctx != null) _size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
    _size += msg.unknownFields().size();
    return _size;
  }

  @Override
  public MarkdownParams redact(MarkdownParams value) {
    MarkdownParamsBuilder builder = value.newBuilder();
    // Only unknown fields are cleared; markdown and the tag 255 bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
