/*
 * Protobuf adapter for FuncReturnLongRet: a required int64 ret at tag 1 and optional _molten_ctx
 * bytes at tag 255. decode reads every tag into a LongRetFuncReturnBuilder and only afterwards
 * checks that ret was seen. encode and encodedSize cover the same fields, so the computed size
 * matches the written bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongRet;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Int64ReturnAdapter extends ProtoAdapter<FuncReturnLongRet> {
  public Int64ReturnAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncReturnLongRet decode(ProtoReader protoReader) throws IOException {
    LongRetFuncReturnBuilder builder = new LongRetFuncReturnBuilder();
    long token = protoReader.beginMessage();
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = ProtoAdapter.INT64.decode(protoReader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader); break;
        default: {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
        }
      }
    }
    protoReader.endMessage(token);

    Long ret = builder.ret;
    // The required check runs after endMessage, so a message without tag 1 is read in full and
    // then rejected.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnLongRet(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncReturnLongRet replacedValue) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, replacedValue.ret);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    // A null context writes nothing at all for tag 255.
    if (_molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, _molten_ctx);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnLongRet replacedValue) {
    // For example, ret = 5 costs 2 bytes: one key byte for tag 1 and one varint byte for the
    // value.
    int tmp_ret = ProtoAdapter.INT64.encodedSizeWithTag(1, replacedValue.ret);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    // The key for tag 255 needs two varint bytes, so a 3-byte context adds 2 + 1 length byte + 3 =
    // 6.
    int tmp__molten_ctx = _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    return tmp_ret + tmp__molten_ctx + replacedValue.unknownFields().size();
  }

  @Override
  public FuncReturnLongRet redact(FuncReturnLongRet value) {
    LongRetFuncReturnBuilder builder = value.newBuilder();
    // Keeps ret and the context and clears only the unknown fields.
    builder.clearUnknownFields();
    return builder.build();
  }
}
