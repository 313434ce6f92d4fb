/*
 * Encodes and decodes FuncResultX812e5b60c8cfe1f3. It holds an optional return value at tag 1, an
 * optional FuncErrorX1ff2c8cebe4681d8 at tag 2 and optional context bytes at tag 255. decode
 * collects the fields in a FuncResultThirdBuilder and constructs the message directly. encode
 * writes only the non-null fields in tag order, then the unknown bytes, and encodedSize sums the
 * same pieces, counting 0 for each null.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX812e5b60c8cfe1f3;
import axon.proto.InitSlackOAuthFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ResultWithErrorAdapter extends ProtoAdapter<FuncResultX812e5b60c8cfe1f3> {
  public ResultWithErrorAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncResultX812e5b60c8cfe1f3 decode(ProtoReader protoReader) throws IOException {
    FuncResultThirdBuilder builder = new FuncResultThirdBuilder();
    long token = protoReader.beginMessage();
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        // Nested messages are decoded by their own adapters, and a later occurrence of the same
        // tag replaces the earlier value.
        case 1: builder.returnValue = InitSlackOAuthFuncReturn.ADAPTER.decode(protoReader); break;
        case 2: builder.error = FuncErrorX1ff2c8cebe4681d8.ADAPTER.decode(protoReader); break;
        case 255: builder.context = ProtoAdapter.BYTES.decode(protoReader); break;
        default: {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
        }
      }
    }
    protoReader.endMessage(token);

    // Nothing here requires exactly one of the return value and the error, so both, either or
    // neither may come back set.
    return new FuncResultX812e5b60c8cfe1f3(builder.returnValue, builder.error, builder.context, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncResultX812e5b60c8cfe1f3 replacedValue) throws IOException {
    InitSlackOAuthFuncReturn ret = replacedValue.ret;
    // Each optional field is written only when present, keeping the output free of empty entries.
    if (ret != null) InitSlackOAuthFuncReturn.ADAPTER.encodeWithTag(protoWriter, 1, ret);
    FuncErrorX1ff2c8cebe4681d8 err = replacedValue.err;
    if (err != null) FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodeWithTag(protoWriter, 2, err);
    ByteString _molten_ctx = replacedValue._molten_ctx;
    if (_molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, _molten_ctx);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(FuncResultX812e5b60c8cfe1f3 replacedValue) {
    InitSlackOAuthFuncReturn ret = replacedValue.ret;
    // A null field counts 0 bytes here, which matches encode skipping it.
    int tmp_ret = ret != null ? InitSlackOAuthFuncReturn.ADAPTER.encodedSizeWithTag(1, ret) : 0;
    FuncErrorX1ff2c8cebe4681d8 err = replacedValue.err;
    int tmp_err = err != null ? FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodedSizeWithTag(2, err) : 0;
    ByteString _molten_ctx = replacedValue._molten_ctx;
    int tmp__molten_ctx = _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    return tmp_ret + tmp_err + tmp__molten_ctx + replacedValue.unknownFields().size();
  }

  @Override
  public FuncResultX812e5b60c8cfe1f3 redact(FuncResultX812e5b60c8cfe1f3 value) {
    FuncResultThirdBuilder builder = value.newBuilder();
    // Redaction keeps ret, err and the context and drops only unknown fields.
    builder.clearUnknownFields();
    return builder.build();
  }
}
