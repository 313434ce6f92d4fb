/*
 * Converts one result message between protobuf wire bytes and a FuncResultX24aac30cecafbf65 value
 * that holds a return on tag 1, an error on tag 2 and an opaque byte context on tag 255. decode
 * reads the fields into a FuncResultBuilderB and then constructs the message. encode writes the
 * non-null fields in ascending tag order, followed by any retained unknown fields. encodedSize
 * adds up the same pieces, so the two methods must change together. redact rebuilds the value
 * through its builder with unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX24aac30cecafbf65;
import axon.proto.FuncReturnX26b9d083ba42537a;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
      FuncResultBuilderB builder = new FuncResultBuilderB();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are reached. A tag seen twice
      // simply overwrites the builder field, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.ret = FuncReturnX26b9d083ba42537a.ADAPTER.decode(reader);
            break;
          case 2:
            builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
            break;
          case 255:
            builder.ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          // Fields with any other tag are kept together with their wire encoding rather than
          // skipped, so re-encoding the value reproduces them after the known fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return new FuncResultX24aac30cecafbf65(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object origin) throws IOException {
      FuncResultX24aac30cecafbf65 value = (FuncResultX24aac30cecafbf65) origin;
      if (value.ret != null) FuncReturnX26b9d083ba42537a.ADAPTER.encodeWithTag(writer, 1, value.ret);
      if (value.err != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
      if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object origin) {
      FuncResultX24aac30cecafbf65 value = (FuncResultX24aac30cecafbf65) origin;
      int size = 0;
      if (value.ret != null) size += FuncReturnX26b9d083ba42537a.ADAPTER.encodedSizeWithTag(1, value.ret);
      if (value.err != null) size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
      if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
      size += value.unknownFields().size();
      return size;
    }

    public FuncResultAdapter2(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          FuncResultBuilderB builder = ((FuncResultX24aac30cecafbf65) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
