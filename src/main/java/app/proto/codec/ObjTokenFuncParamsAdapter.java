/*
 * Converts ObjTokenFuncParams messages to and from protobuf bytes with Wire: a string at tag 1, a
 * nested MoltenFfiInstanceMsg at tag 2 and optional bytes at tag 255. encodedSize and encode must
 * list the same fields under the same null checks, because the size serves as the length prefix.
 * decode fills an ObjTokenFuncParamsBuilder and keeps unrecognized tags as unknown fields. redact
 * drops only those unknown fields and leaves the nested callback as it is.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ObjTokenFuncParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import codec.ObjTokenFuncParamsBuilder;
public final class ObjTokenFuncParamsAdapter extends ProtoAdapter<ObjTokenFuncParams> {
  public ObjTokenFuncParamsAdapter(FieldEncoding fieldEncoding,
      Class<ObjTokenFuncParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ObjTokenFuncParams value) {
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.obj_token);
    // The nested message is sized with its own length prefix, so its adapter's encodedSize must
    // also be exact for this total to be right.
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
    // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 is above 127; a 10-byte
    // _molten_ctx adds 2 + 1 + 10 = 13 bytes.
    size += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ObjTokenFuncParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obj_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ObjTokenFuncParams decode(ProtoReader reader) throws IOException {
    ObjTokenFuncParamsBuilder builder = new ObjTokenFuncParamsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.obj_token = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
          break;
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
  public ObjTokenFuncParams redact(ObjTokenFuncParams value) {
    ObjTokenFuncParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
