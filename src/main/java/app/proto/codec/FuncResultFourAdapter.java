/*
 * Wire codec for FuncResultXad2d73138e78f9eb: an optional McpValidateServerFuncReturn at tag 1, an
 * optional FuncErrorXeced0ab617acf7e1 at tag 2, context bytes at tag 255, and raw unknown fields.
 * Each optional field is sized and written only when non-null, so absent fields take no bytes, and
 * encodedSize must keep the same conditions as encode. decode fills a ResultVariantBuilderD and,
 * with no required field, never fails on absence: a message with neither ret nor err decodes to a
 * value with both null. redact keeps ret, err and the context and drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXad2d73138e78f9eb;
import axon.proto.McpValidateServerFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultFourAdapter extends ProtoAdapter {
  public FuncResultFourAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Object o) {
    FuncResultXad2d73138e78f9eb value = (FuncResultXad2d73138e78f9eb) o;
    int size = 0;
    {
      // encodedSizeWithTag counts the key, the length prefix and the body of the nested message,
      // so ret adds all three when present.
      size += (value.ret != null) ? McpValidateServerFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret) : 0;
    }
    {
      size += (value.err != null) ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err) : 0;
    }
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, tmp);
      }
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    FuncResultXad2d73138e78f9eb value = (FuncResultXad2d73138e78f9eb) o;
    if (value.ret != null) {
      McpValidateServerFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, tmp);
      }
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    ResultVariantBuilderD builder = new ResultVariantBuilderD();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      // Tag 255 carries the opaque molten context
      if (tag == 255) {
        builder.context = ProtoAdapter.BYTES.decode(reader);
      } else switch(tag) {
        case 1:
          builder.ret = McpValidateServerFuncReturn.ADAPTER.decode(reader);
          break;
        case 2:
          // If both tags 1 and 2 arrive, both are kept; nothing here picks one over the other.
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    return new FuncResultXad2d73138e78f9eb(builder.ret, builder.err, builder.context, builder.buildUnknownFields());
  }

  @Override
  public Object redact(Object value) {
    ResultVariantBuilderD builder = ((FuncResultXad2d73138e78f9eb) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
