/*
 * Encodes and decodes FuncReturnBytes with Wire: two optional byte fields, ret on tag 1 and
 * _molten_ctx on tag 255, followed by retained unknown fields. Neither field is required, so
 * decode constructs the message directly from whatever FuncReturnBytesPairBuilder collected, and
 * redact returns a copy with unknown fields removed.
 */
package app.proto.codec;

import axon.proto.FuncReturnBytes;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnBytesAdapter2 extends ProtoAdapter<FuncReturnBytes> {
  public FuncReturnBytesAdapter2(FieldEncoding fieldEncoding, Class<FuncReturnBytes> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnBytes value) {
    int size = 0;
    // A null ret adds nothing, while an empty byte string still costs a key byte and a zero length
    // byte, 2 in total, so null and empty stay distinguishable on the wire.
    if (value.ret != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnBytes value) throws IOException {
    if (value.ret != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnBytes decode(ProtoReader reader) throws IOException {
    FuncReturnBytesPairBuilder _b = new FuncReturnBytesPairBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.ret = ProtoAdapter.BYTES.decode(reader); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    // A message carrying neither tag decodes to a null ret and a null moltenCtx, with only its
    // unknown fields kept.
    return new FuncReturnBytes(_b.ret, _b.moltenCtx, _b.buildUnknownFields());
  }

  @Override
  public FuncReturnBytes redact(FuncReturnBytes value) {
    FuncReturnBytesPairBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
