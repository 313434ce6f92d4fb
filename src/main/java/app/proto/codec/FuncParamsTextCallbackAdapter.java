/*
 * Encodes and decodes FuncParamsX06b933334807736e with Wire: a string text_content on tag 1, a
 * nested MoltenFfiInstanceMsg callback on tag 2 and optional bytes _molten_ctx on tag 255, then
 * retained unknown fields. decode fills FuncParamsTextCallbackBuilder tag by tag and produces the
 * result through its build method. redact returns a copy whose unknown fields are cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsX06b933334807736e;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsTextCallbackAdapter extends ProtoAdapter<FuncParamsX06b933334807736e> {
  public FuncParamsTextCallbackAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX06b933334807736e> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX06b933334807736e value) {
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text_content);
    // The callback is nested as a length-delimited record, so its size here is a tag-2 key, a
    // length varint and the callback's own encoded size.
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX06b933334807736e value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text_content);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX06b933334807736e decode(ProtoReader reader) throws IOException {
    FuncParamsTextCallbackBuilder _b = new FuncParamsTextCallbackBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.textContent = ProtoAdapter.STRING.decode(reader); break;
        // The nested message is decoded by MoltenFfiInstanceMsg.ADAPTER from the same reader; if
        // tag 2 repeats, the later callback replaces the earlier one.
        case 2: _b.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    return _b.build();
  }

  @Override
  public FuncParamsX06b933334807736e redact(FuncParamsX06b933334807736e value) {
    FuncParamsTextCallbackBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
