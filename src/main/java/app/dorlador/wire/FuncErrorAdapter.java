/*
 * Converts FuncErrorXccd070dff071baa5 to and from the protobuf wire format. Field 1 holds a
 * required nested DorlaDorCodecError, field 255 an optional moltenCtx byte string, and any other
 * tag is kept as an unknown field. decode fills a FuncErrorBuilder and calls the constructor
 * itself. encode and encodedSize must write and count exactly the same fields, because the size
 * feeds any enclosing length prefix.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncErrorXccd070dff071baa5;
import nortavan.proto.DorlaDorCodecError;

public final class FuncErrorAdapter extends ProtoAdapter<FuncErrorXccd070dff071baa5> {
  public FuncErrorAdapter(FieldEncoding fieldEncoding, Class<FuncErrorXccd070dff071baa5> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncErrorXccd070dff071baa5 decode(ProtoReader reader) throws IOException {
    FuncErrorBuilder builder = new FuncErrorBuilder();
    long token = reader.beginMessage();
    // Reads tags until nextTag returns -1 at the end of this message; a tag seen twice keeps its
    // last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.err = DorlaDorCodecError.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unrecognized tags are decoded by their own wire type and stored, so encode can write
        // them back unchanged.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // A message without tag 1 is rejected here, since err is required even though the builder lets
    // it stay null while reading.
    if (builder.err == null) {
      throw Internal.missingRequiredFields(builder.err, "err");
    }
    return new FuncErrorXccd070dff071baa5(builder.err, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncErrorXccd070dff071baa5 value) throws IOException {
    DorlaDorCodecError.ADAPTER.encodeWithTag(writer, 1, value.err);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncErrorXccd070dff071baa5 value) {
    int size = 0;
    size += DorlaDorCodecError.ADAPTER.encodedSizeWithTag(1, value.err);
    // A 3-byte moltenCtx adds 6: two key bytes for tag 255, one length byte and the data.
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncErrorXccd070dff071baa5 redact(FuncErrorXccd070dff071baa5 value) {
    FuncErrorBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
