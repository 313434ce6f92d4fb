/*
 * Encodes and decodes FuncParamsX11276c0460e2bff7 with Wire: a repeated string keys on tag 1 and
 * optional bytes _molten_ctx on tag 255, followed by retained unknown fields. decode gathers these
 * into FuncParamsListBuilder2 and passes items, moltenCtx and the unknown fields straight to the
 * message constructor, while redact rebuilds a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX11276c0460e2bff7;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsKeysAdapter extends ProtoAdapter<FuncParamsX11276c0460e2bff7> {
  public FuncParamsKeysAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX11276c0460e2bff7> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX11276c0460e2bff7 value) {
    int size = 0;
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.keys);
    // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 exceeds the 127 that one varint
    // byte holds; _molten_ctx is skipped entirely when null.
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX11276c0460e2bff7 value) throws IOException {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.keys);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX11276c0460e2bff7 decode(ProtoReader reader) throws IOException {
    FuncParamsListBuilder2 _b = new FuncParamsListBuilder2();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        // Each tag-1 record adds one string, so the list is rebuilt element by element, in wire
        // order.
        case 1: _b.items.add(ProtoAdapter.STRING.decode(reader)); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    return new FuncParamsX11276c0460e2bff7(_b.items, _b.moltenCtx, _b.buildUnknownFields());
  }

  @Override
  public FuncParamsX11276c0460e2bff7 redact(FuncParamsX11276c0460e2bff7 value) {
    FuncParamsListBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
