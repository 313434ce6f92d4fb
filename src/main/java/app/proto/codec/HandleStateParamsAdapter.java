/*
 * Encodes and decodes a message holding a handle id string at tag 1, a connection-state enum at
 * tag 2 and optional context at tag 255. Decoding collects fields in a builder and ends with its
 * build(), and redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.AsrConnectionState;
import axon.proto.FuncParamsXcd1d741f37e9e7b3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class HandleStateParamsAdapter extends ProtoAdapter<FuncParamsXcd1d741f37e9e7b3> {
  public HandleStateParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXcd1d741f37e9e7b3> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsXcd1d741f37e9e7b3 value) {
    // The sum follows the same fields and order that encode writes, because the size reported here
    // must equal the bytes that encode produces.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.handle_id)
        + AsrConnectionState.ADAPTER.encodedSizeWithTag(2, value.state)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsXcd1d741f37e9e7b3 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.handle_id);
    AsrConnectionState.ADAPTER.encodeWithTag(writer, 2, value.state);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsXcd1d741f37e9e7b3 decode(ProtoReader reader) throws IOException {
    ConnectionStateParamsBuilder builder = new ConnectionStateParamsBuilder();
    long token = reader.beginMessage();
    // Fields may arrive in any order, and a tag seen twice overwrites its earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.handleId = ProtoAdapter.STRING.decode(reader); break;
        // An enum number missing from AsrConnectionState raises EnumConstantNotFoundException. The
        // raw number is then kept as an unknown varint under tag 2: for example, an unknown 7
        // leaves state null but stores tag 2 = 7, and re-encoding emits it after the known fields.
        case 2: {
          try {
            builder.state = AsrConnectionState.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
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
  public FuncParamsXcd1d741f37e9e7b3 redact(FuncParamsXcd1d741f37e9e7b3 value) {
    ConnectionStateParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
