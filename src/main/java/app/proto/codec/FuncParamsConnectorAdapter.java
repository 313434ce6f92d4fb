/*
 * Serialises and parses FuncParamsX2bd849c091caf621 messages, which carry two strings,
 * connector_id at tag 1 and code at tag 2, plus an optional byte string _molten_ctx at tag 255.
 * encodedSize mirrors encode field for field, with the same null check on _molten_ctx. decode
 * fills a FuncParamsX2bd849c091caf621Builder from tags in any order and stores unmatched tags as
 * unknown fields. redact returns a copy with the unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2bd849c091caf621;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for {@link FuncParamsX2bd849c091caf621}. */
public final class FuncParamsConnectorAdapter extends ProtoAdapter<FuncParamsX2bd849c091caf621> {
  public FuncParamsConnectorAdapter(FieldEncoding fieldEncoding,
      Class<FuncParamsX2bd849c091caf621> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX2bd849c091caf621 value) {
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.connector_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code);
    // Tag 255 needs a two-byte key, because (255 << 3) | 2 = 2042 is above the 127 that fits in
    // one varint byte; an 8-byte context therefore costs 2 + 1 + 8 = 11 bytes.
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX2bd849c091caf621 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connector_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Unknown fields are appended after the known ones, in the same position that encodedSize
    // counts them.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX2bd849c091caf621 decode(ProtoReader reader) throws IOException {
    FuncParamsX2bd849c091caf621Builder builder = new FuncParamsX2bd849c091caf621Builder();
    long token = reader.beginMessage();
    // Fields may arrive in any order; a repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.connectorId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.code = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unmatched tags are read with the raw adapter for their peeked encoding and kept, so
        // re-encoding this message writes them back.
        default: {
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
  public FuncParamsX2bd849c091caf621 redact(FuncParamsX2bd849c091caf621 value) {
    FuncParamsX2bd849c091caf621Builder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
