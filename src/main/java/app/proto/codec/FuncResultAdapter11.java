/*
 * Encodes and decodes a function-result message whose three optional fields are a return list (tag
 * 1), an error (tag 2) and a byte context (tag 255). encodedSize and encode walk the same fields
 * in the same order, so the reported size matches the bytes written. decode reads fields into a
 * FuncResultBuilder4 and then constructs the message, and redact rebuilds a copy without unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXe4f430c23ccaaeef;
import axon.proto.FuncReturnList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter11 extends ProtoAdapter<FuncResultXe4f430c23ccaaeef> {
  public FuncResultAdapter11(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultXe4f430c23ccaaeef obj) {
    FuncReturnList ret_ = obj.ret;
    int ret_size =
        ret_ != null ? FuncReturnList.ADAPTER.encodedSizeWithTag(1, ret_) : 0;
    FuncErrorXeced0ab617acf7e1 err_ = obj.err;
    int err_size = err_ != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err_) : 0;
    ByteString _molten_ctx_ = obj._molten_ctx;
    int _molten_ctx_size = _molten_ctx_ != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx_) : 0;
    return ret_size + err_size + _molten_ctx_size + obj.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultXe4f430c23ccaaeef obj) throws IOException {
    FuncReturnList ret_ = obj.ret;
    // Fields are written in tag order and skipped when null; unknown fields go last as raw bytes,
    // so a decode and re-encode keeps them.
    if (ret_ != null) FuncReturnList.ADAPTER.encodeWithTag(writer, 1, ret_);
    FuncErrorXeced0ab617acf7e1 err_ = obj.err;
    if (err_ != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err_);
    ByteString _molten_ctx_ = obj._molten_ctx;
    if (_molten_ctx_ != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx_);
    writer.writeBytes(obj.unknownFields());
  }

  @Override
  public FuncResultXe4f430c23ccaaeef decode(ProtoReader reader) throws IOException {
    FuncResultBuilder4 builder = new FuncResultBuilder4();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the message, which ends the loop; beginMessage and
    // endMessage bracket it with the same token.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FuncReturnList.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader); break;
        case 255: builder.context = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // An unrecognized tag is read with the adapter for its wire encoding and stored on the
          // builder, so it survives re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Constructed directly from the builder's fields, so decode adds no required-field check and
    // ret and err may both be absent.
    return new FuncResultXe4f430c23ccaaeef(builder.ret, builder.err, builder.context, builder.buildUnknownFields());
  }

  @Override
  public FuncResultXe4f430c23ccaaeef redact(FuncResultXe4f430c23ccaaeef value) {
    FuncResultBuilder4 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
