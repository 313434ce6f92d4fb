/*
 * Converts a call-parameter message of two strings, a nested instance message and an optional byte
 * blob (tags 1, 2, 3, 255) to and from the protobuf wire format with Wire's ProtoAdapter hooks.
 * decode hands tag 3 to the nested type's own adapter, so that message's bytes are read within
 * this one's bounds. encode and encodedSize walk the fields in the same order and end with the
 * kept unknown bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX08e08a6997399881;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsAdapter6 extends ProtoAdapter<FuncParamsX08e08a6997399881> {
  public FuncParamsAdapter6(FieldEncoding fieldEncoding, Class<FuncParamsX08e08a6997399881> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncParamsX08e08a6997399881 decode(ProtoReader reader) throws IOException {
    QueryCursorFuncParamsBuilder builder = new QueryCursorFuncParamsBuilder();
    final long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.query = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.cursor = ProtoAdapter.STRING.decode(reader); break;
        // The nested adapter's decode consumes exactly the length-delimited bytes of this field; a
        // second tag 3 replaces the first rather than merging into it.
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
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
  public final void encode(ProtoWriter writer, FuncParamsX08e08a6997399881 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    // Tag 255 needs a two-byte key (255<<3|2 = 2042 as a varint), so a 3-byte blob costs 2+1+3 = 6
    // bytes.
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(FuncParamsX08e08a6997399881 value) {
    // The nested message's size counts its own key and length prefix, matching how encode frames
    // it at tag 3.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
         + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback)
         + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
         + value.unknownFields().size();
  }

  /**
   * Drops only this message's unknown fields; the nested message is kept as it is.
   */
  @Override
  public FuncParamsX08e08a6997399881 redact(FuncParamsX08e08a6997399881 value) {
    QueryCursorFuncParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
