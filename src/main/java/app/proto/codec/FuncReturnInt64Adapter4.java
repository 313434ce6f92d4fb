/*
 * Encodes and decodes CountFuncReturn with Wire: a required int64 ret on tag 1 and optional bytes
 * _molten_ctx on tag 255, followed by retained unknown fields. decode gathers them in
 * FuncReturnCountBuilder, throws if ret never arrived, and builds the message from ret, moltenCtx
 * and the unknown fields. redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.CountFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnInt64Adapter4 extends ProtoAdapter<CountFuncReturn> {
  public FuncReturnInt64Adapter4(FieldEncoding fieldEncoding, Class<CountFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(CountFuncReturn value) {
    int size = 0;
    // INT64 is a plain varint, so negatives take the full ten bytes: ret = -1 costs 1 key byte
    // plus 10, or 11, while ret = 0 still costs 2.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, CountFuncReturn value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public CountFuncReturn decode(ProtoReader reader) throws IOException {
    FuncReturnCountBuilder _b = new FuncReturnCountBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.ret = ProtoAdapter.INT64.decode(reader); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    // A zero ret is still written and read back, so only a missing tag-1 record trips this check.
    if (_b.ret == null) throw Internal.missingRequiredFields(_b.ret, "ret");
    return new CountFuncReturn(_b.ret, _b.moltenCtx, _b.buildUnknownFields());
  }

  @Override
  public CountFuncReturn redact(CountFuncReturn value) {
    FuncReturnCountBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
