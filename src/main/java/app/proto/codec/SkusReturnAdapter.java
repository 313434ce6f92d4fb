/*
 * Converts FuncReturnX2763c4c602913b34 to and from protobuf wire format. The message has an
 * optional GetSkusResponse at tag 1 and optional context bytes at tag 255. decode reads tags into
 * a GetSkusFuncReturnBuilder and then constructs the message. encode writes only the non-null
 * fields followed by the stored unknown bytes, and encodedSize adds the same terms.
 */
package app.proto.codec;

import axon.proto.FuncReturnX2763c4c602913b34;
import axon.proto.GetSkusResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SkusReturnAdapter extends ProtoAdapter<FuncReturnX2763c4c602913b34> {
  public SkusReturnAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncReturnX2763c4c602913b34 decode(ProtoReader protoReader) throws IOException {
    GetSkusFuncReturnBuilder builder = new GetSkusFuncReturnBuilder();
    long token = protoReader.beginMessage();
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        // GetSkusResponse.ADAPTER decodes the nested message; a repeated tag 1 keeps only the last
        // one.
        case 1: builder.ret = GetSkusResponse.ADAPTER.decode(protoReader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader); break;
        default: {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
          // Unknown tags are kept by wire type so encode can write them back unchanged.
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
        }
      }
    }
    protoReader.endMessage(token);

    // Unlike a required field, a missing tag 1 is not an error here and simply leaves ret null.
    return new FuncReturnX2763c4c602913b34(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncReturnX2763c4c602913b34 replacedValue) throws IOException {
    GetSkusResponse ret = replacedValue.ret;
    // A null ret is skipped rather than written as an empty message.
    if (ret != null) GetSkusResponse.ADAPTER.encodeWithTag(protoWriter, 1, ret);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    if (_molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, _molten_ctx);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnX2763c4c602913b34 replacedValue) {
    GetSkusResponse ret = replacedValue.ret;
    int tmp_ret = ret != null ? GetSkusResponse.ADAPTER.encodedSizeWithTag(1, ret) : 0;
    ByteString _molten_ctx = replacedValue._molten_ctx;
    // Sums the same three parts encode writes; a null field adds 0.
    int tmp__molten_ctx = _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    return tmp_ret + tmp__molten_ctx + replacedValue.unknownFields().size();
  }

  @Override
  public FuncReturnX2763c4c602913b34 redact(FuncReturnX2763c4c602913b34 value) {
    GetSkusFuncReturnBuilder builder = value.newBuilder();
    // Redaction strips unknown fields and leaves ret and the context as they were.
    builder.clearUnknownFields();
    return builder.build();
  }
}
