/*
 * Converts FuncReturnList to and from protobuf bytes with Wire. encodedSize and encode cover the
 * same fields in the same order, so the precomputed size matches the output. decode collects the
 * strings and ctx into a FuncReturnBuilder before constructing the message directly.
 */
package app.proto.codec;

import axon.proto.FuncReturnList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for FuncReturnList: a repeated string field 1 plus an optional context
 * in field 255.
 */
public final class FuncReturnListAdapter extends ProtoAdapter<FuncReturnList> {
  public FuncReturnListAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnList value) {
    int size = 0;
    // Each string is written as its own field 1 entry, so ["ab", "c"] costs (1+1+2) + (1+1+1) = 7
    // bytes; an empty list costs 0.
    size += STRING.asRepeated().encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnList value) throws IOException {
    STRING.asRepeated().encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnList decode(ProtoReader reader) throws IOException {
    FuncReturnBuilder builder = new FuncReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each field 1 entry is appended rather than replaced, so the decoded list keeps wire
        // order.
        case 1: builder.items.add(ProtoAdapter.STRING.decode(reader)); break;
        case 255: builder.context = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // No field is required, so a message with only unknown fields, or with no fields at all, still
    // decodes.
    return new FuncReturnList(builder.items, builder.context, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnList redact(FuncReturnList value) {
    // Only unknown fields are removed; the strings and ctx are not touched here.
    FuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
