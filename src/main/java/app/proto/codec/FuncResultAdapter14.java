/*
 * Encodes and decodes a call result that carries an optional return payload (tag 1), an optional
 * error (tag 2) and optional context bytes (tag 255), each written only when non-null. encodedSize
 * and encode use the same null checks and order, so the size matches the output. decode gathers
 * the three fields in a FuncResultBuilderFour2 and then calls the result constructor directly with
 * the builder's fields and unknown fields rather than the builder's build method. Both, either or
 * neither of ret and err may be set; nothing here checks them against each other.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXb4ddadcac9dc2187;
import axon.proto.FuncReturnPlans;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapter14 extends ProtoAdapter<FuncResultXb4ddadcac9dc2187> {
  public FuncResultAdapter14(FieldEncoding fieldEncoding, Class<FuncResultXb4ddadcac9dc2187> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultXb4ddadcac9dc2187 value) {
    // Tag 255 needs a two-byte key: (255 << 3) | 2 = 2042, which takes two varint bytes, so 4
    // bytes of context cost 2 + 1 + 4 = 7 bytes.
    return (value.ret != null ? FuncReturnPlans.ADAPTER.encodedSizeWithTag(1, value.ret) : 0)
        + (value.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err) : 0)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultXb4ddadcac9dc2187 value) throws IOException {
    if (value.ret != null) {
      FuncReturnPlans.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultXb4ddadcac9dc2187 decode(ProtoReader reader) throws IOException {
    FuncResultBuilderFour2 builder = new FuncResultBuilderFour2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FuncReturnPlans.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // buildUnknownFields collects every unrecognised tag added in the loop above into the
    // message's unknown-field bytes, which encode later appends after the known fields.
    return new FuncResultXb4ddadcac9dc2187(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public FuncResultXb4ddadcac9dc2187 redact(FuncResultXb4ddadcac9dc2187 value) {
    FuncResultBuilderFour2 builder = value.newBuilder();
    builder.clearUnknownFields();
    // Nested return and error messages are kept as they are; only this level's unknown fields are
    // removed.
    return builder.build();
  }
}
