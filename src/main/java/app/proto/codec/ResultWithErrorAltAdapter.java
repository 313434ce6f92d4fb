/*
 * Protobuf adapter for FuncResultXa848724c53a5fbc9. It pairs an optional
 * FuncReturnX0bf8b5c665c57f35 at tag 1 with an optional FuncErrorXeced0ab617acf7e1 at tag 2 and
 * optional context bytes at tag 255. decode fills a FuncResultBuilder5 and builds the result from
 * its fields. encode and encodedSize both skip null fields and finish with the raw unknown-field
 * bytes, so their results stay in step.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXa848724c53a5fbc9;
import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ResultWithErrorAltAdapter extends ProtoAdapter<FuncResultXa848724c53a5fbc9> {
  public ResultWithErrorAltAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncResultXa848724c53a5fbc9 decode(ProtoReader protoReader) throws IOException {
    FuncResultBuilder5 builder = new FuncResultBuilder5();
    long token = protoReader.beginMessage();
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        // If tag 1 or tag 2 appears twice, the second decoded message overwrites the first.
        case 1: builder.ret = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(protoReader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader); break;
        default: {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
          // Unrecognised tags are preserved as raw values by wire type so they survive a decode
          // and encode round trip.
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
        }
      }
    }
    protoReader.endMessage(token);

    // No field is required: a message with none of the three tags decodes to nulls plus any
    // unknown fields.
    return new FuncResultXa848724c53a5fbc9(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncResultXa848724c53a5fbc9 replacedValue) throws IOException {
    FuncReturnX0bf8b5c665c57f35 ret = replacedValue.ret;
    if (ret != null) FuncReturnX0bf8b5c665c57f35.ADAPTER.encodeWithTag(protoWriter, 1, ret);
    FuncErrorXeced0ab617acf7e1 err = replacedValue.err;
    if (err != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, err);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    if (_molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, _molten_ctx);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(FuncResultXa848724c53a5fbc9 replacedValue) {
    FuncReturnX0bf8b5c665c57f35 ret = replacedValue.ret;
    // Each absent field contributes 0, the same choice encode makes when it writes nothing for
    // that tag.
    int tmp_ret = ret != null ? FuncReturnX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(1, ret) : 0;
    FuncErrorXeced0ab617acf7e1 err = replacedValue.err;
    int tmp_err = err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err) : 0;
    ByteString _molten_ctx = replacedValue._molten_ctx;
    int tmp__molten_ctx = _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    return tmp_ret + tmp_err + tmp__molten_ctx + replacedValue.unknownFields().size();
  }

  @Override
  public FuncResultXa848724c53a5fbc9 redact(FuncResultXa848724c53a5fbc9 value) {
    FuncResultBuilder5 builder = value.newBuilder();
    // Only unknown fields are cleared; ret, err and the context pass through unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
