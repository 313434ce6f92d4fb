/*
 * Reads and writes the protobuf wire form of FuncResultXf75c44142dce5d1d, which holds an optional
 * return value at tag 1, an optional error at tag 2 and optional context bytes at tag 255. decode
 * fills a FuncResultBuilder6 and then constructs the message directly. encode and encodedSize
 * visit the same tags in the same order, and redact rebuilds a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXf75c44142dce5d1d;
import axon.proto.AccessRulesFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapter13 extends ProtoAdapter {
  public FuncResultAdapter13(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncResultBuilder6 builder = new FuncResultBuilder6();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the message. A tag seen twice overwrites the earlier value,
    // and unrecognised tags are kept as unknown fields so they survive a re-encode.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = AccessRulesFuncReturn.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Nothing is required here, so a message with ret, err and ctx all null is accepted.
    return new FuncResultXf75c44142dce5d1d(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object object) throws IOException {
    FuncResultXf75c44142dce5d1d value = (FuncResultXf75c44142dce5d1d) object;
    if (value.ret != null) AccessRulesFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value.err != null) FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncResultXf75c44142dce5d1d value = (FuncResultXf75c44142dce5d1d) object;
    int approximateSize = 0;
    approximateSize += value.ret != null ? AccessRulesFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret) : 0;
    approximateSize += value.err != null ? FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err) : 0;
    // Example: 3 ctx bytes at tag 255 cost 2 key bytes (255 shifted left 3 plus wire type 2 gives
    // 2042, a two-byte varint), 1 length byte and 3 data bytes, 6 bytes in all.
    approximateSize += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    approximateSize += value.unknownFields().size();
    return approximateSize;
  }

  @Override
  public Object redact(Object value) {
    FuncResultBuilder6 builder = ((FuncResultXf75c44142dce5d1d) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
