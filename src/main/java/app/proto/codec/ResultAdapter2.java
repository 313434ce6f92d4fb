/*
 * Converts a function result carrying an optional return value at tag 1, an optional error at tag
 * 2 and optional _molten_ctx bytes at 255, each nested through its own adapter. Each known field
 * is skipped on encode when null and then adds no size. decode checks no presence, so a result may
 * hold a return value, an error, both or neither. Unknown tags are decoded raw, kept, and written
 * back after the known fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXd4159a24538078d8;
import axon.proto.GetAnyClawProfileActivitiesFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResultAdapter2 extends ProtoAdapter<FuncResultXd4159a24538078d8> {
  public ResultAdapter2(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncResultXd4159a24538078d8 value) {
    // With only err set, ret adds 0 and err adds 1 tag byte, a length prefix and its nested size.
    return (value.ret != null ? GetAnyClawProfileActivitiesFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret) : 0)
        + (value.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err) : 0)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncResultXd4159a24538078d8 value) throws IOException {
    if (value.ret != null) GetAnyClawProfileActivitiesFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value.err != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncResultXd4159a24538078d8 decode(ProtoReader reader) throws IOException {
    FuncResultBuilderE builder = new FuncResultBuilderE();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag replaces the earlier value, since each case assigns.
        case 1: builder.ret = GetAnyClawProfileActivitiesFuncReturn.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The value is constructed directly from the builder's fields, bypassing build().
    return new FuncResultXd4159a24538078d8(builder.ret, builder.err, builder.extraBytes, builder.buildUnknownFields());
  }

  @Override
  public FuncResultXd4159a24538078d8 redact(FuncResultXd4159a24538078d8 value) {
    // Redaction keeps ret, err and _molten_ctx as they are and removes only unknown fields.
    FuncResultBuilderE builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
