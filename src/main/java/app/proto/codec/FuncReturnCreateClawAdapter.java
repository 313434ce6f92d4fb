/*
 * Encodes and decodes CreateClawFuncReturn with Wire: a required nested CreateClawResponse ret on
 * tag 1 and optional bytes _molten_ctx on tag 255, then retained unknown fields. decode reads into
 * CreateClawFuncReturnBuilder and throws when no ret arrived. Otherwise it passes ret, moltenCtx
 * and the unknown fields to the constructor, and redact copies the value without its unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.CreateClawResponse;
import axon.proto.CreateClawFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnCreateClawAdapter extends ProtoAdapter<CreateClawFuncReturn> {
  public FuncReturnCreateClawAdapter(FieldEncoding fieldEncoding, Class<CreateClawFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(CreateClawFuncReturn value) {
    int size = 0;
    // ret is counted unconditionally, matching encode, and as a nested message it costs its tag-1
    // key, a length varint and the CreateClawResponse's own encoded size.
    size += CreateClawResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, CreateClawFuncReturn value) throws IOException {
    CreateClawResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public CreateClawFuncReturn decode(ProtoReader reader) throws IOException {
    CreateClawFuncReturnBuilder _b = new CreateClawFuncReturnBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.ret = CreateClawResponse.ADAPTER.decode(reader); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    // Checked after endMessage so the whole message is consumed first; an empty input, with no
    // tags at all, fails here.
    if (_b.ret == null) throw Internal.missingRequiredFields(_b.ret, "ret");
    return new CreateClawFuncReturn(_b.ret, _b.moltenCtx, _b.buildUnknownFields());
  }

  @Override
  public CreateClawFuncReturn redact(CreateClawFuncReturn value) {
    CreateClawFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
