/*
 * Reads and writes the tag 1/2/255 result message whose return is a TemplateFuncReturn, keeping
 * unrecognized fields so they survive a decode and encode round trip. decode fills a
 * FuncResultBuilderC until the reader reports the end of the message, then builds the value
 * directly from the builder's fields. encode and encodedSize walk the same null-checked fields in
 * the same order and must stay in step, because the byte count reported for a value has to equal
 * what encode emits. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX60dc0c6f14abdb7b;
import axon.proto.TemplateFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Same layout as the other result adapters, but for FuncResultX60dc0c6f14abdb7b with
 * TemplateFuncReturn on tag 1.
 */
public final class FuncResultV2Adapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncResultBuilderC builder = new FuncResultBuilderC();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.ret = TemplateFuncReturn.ADAPTER.decode(reader);
          break;
        case 2:
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        case 255:
          builder.ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // Closes the scope that beginMessage opened, using its token; this must run after the loop has
    // consumed every field and before the value is built.
    reader.endMessage(token);
    return new FuncResultX60dc0c6f14abdb7b(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object origin) throws IOException {
    FuncResultX60dc0c6f14abdb7b value = (FuncResultX60dc0c6f14abdb7b) origin;
    if (value.ret != null) TemplateFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value.err != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object origin) {
    FuncResultX60dc0c6f14abdb7b value = (FuncResultX60dc0c6f14abdb7b) origin;
    // Starting at 0 means a value with no fields set and no unknown fields encodes to zero bytes.
    int size = 0;
    if (value.ret != null) size += TemplateFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value.err != null) size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  public FuncResultV2Adapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    FuncResultBuilderC builder = ((FuncResultX60dc0c6f14abdb7b) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
