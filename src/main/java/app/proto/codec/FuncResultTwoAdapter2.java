/*
 * Wire codec for FuncResultX4408e1072712d0af: tag 1 holds an optional FuncReturnBool, tag 2 an
 * optional FuncErrorXeced0ab617acf7e1, and tag 255 optional context bytes, with other fields kept
 * as raw unknown bytes. encode and encodedSize apply the same null checks in the same order, so
 * the precomputed size matches the output. decode reads until the message ends and stores each
 * known field in a ResultVariantBuilderB, the last value winning for repeated tags. It then builds
 * the result with no required-field checks. redact copies the value via newBuilder and clears only
 * the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX4408e1072712d0af;
import axon.proto.FuncReturnBool;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultTwoAdapter2 extends ProtoAdapter {
  public FuncResultTwoAdapter2(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Object o) {
    FuncResultX4408e1072712d0af value = (FuncResultX4408e1072712d0af) o;
    int size = 0;
    {
      size += (value.ret != null) ? FuncReturnBool.ADAPTER.encodedSizeWithTag(1, value.ret) : 0;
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
    // unknownFields holds bytes that are already encoded, so its size is added as is, with no
    // extra key or length.
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    FuncResultX4408e1072712d0af value = (FuncResultX4408e1072712d0af) o;
    if (value.ret != null) {
      FuncReturnBool.ADAPTER.encodeWithTag(writer, 1, value.ret);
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
    ResultVariantBuilderB builder = new ResultVariantBuilderB();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      // Tag 255 carries the opaque molten context
      if (tag == 255) {
        builder.context = ProtoAdapter.BYTES.decode(reader);
      } else switch(tag) {
        case 1:
          builder.ret = FuncReturnBool.ADAPTER.decode(reader);
          break;
        case 2:
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    // endMessage closes the scope opened by beginMessage, so the reader continues correctly when
    // this message is nested in another.
    reader.endMessage(token);
    return new FuncResultX4408e1072712d0af(builder.ret, builder.err, builder.context, builder.buildUnknownFields());
  }

  @Override
  public Object redact(Object value) {
    ResultVariantBuilderB builder = ((FuncResultX4408e1072712d0af) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
