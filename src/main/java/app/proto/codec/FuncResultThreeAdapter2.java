/*
 * Wire codec for FuncResultX836a48201bad8e5c: an optional FuncReturnSkillOperation at tag 1, an
 * optional FuncErrorXeced0ab617acf7e1 at tag 2 and optional context bytes at tag 255, plus unknown
 * fields carried as raw bytes. Known fields are encoded in tag order with the unknown bytes last,
 * and encodedSize sums exactly the pieces encode writes. decode accepts fields in any order, fills
 * a ResultVariantBuilderC and constructs the value without any required-field check. redact goes
 * the other way through newBuilder, clearing the unknown fields before build.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX836a48201bad8e5c;
import axon.proto.FuncReturnSkillOperation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultThreeAdapter2 extends ProtoAdapter {
  public FuncResultThreeAdapter2(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Object o) {
    FuncResultX836a48201bad8e5c value = (FuncResultX836a48201bad8e5c) o;
    int size = 0;
    {
      size += (value.ret != null) ? FuncReturnSkillOperation.ADAPTER.encodedSizeWithTag(1, value.ret) : 0;
    }
    {
      size += (value.err != null) ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err) : 0;
    }
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        // A 200-byte context adds 204 bytes: a 2-byte key, a 2-byte length varint (200 exceeds
        // 127) and the 200 data bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, tmp);
      }
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    FuncResultX836a48201bad8e5c value = (FuncResultX836a48201bad8e5c) o;
    if (value.ret != null) {
      FuncReturnSkillOperation.ADAPTER.encodeWithTag(writer, 1, value.ret);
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
    ResultVariantBuilderC builder = new ResultVariantBuilderC();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      // Tag 255 carries the opaque molten context
      if (tag == 255) {
        builder.context = ProtoAdapter.BYTES.decode(reader);
      } else switch(tag) {
        case 1:
          builder.ret = FuncReturnSkillOperation.ADAPTER.decode(reader);
          break;
        case 2:
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        default:
          // Unrecognized tags are read with their own wire encoding and stored, so encode can
          // write them back unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    return new FuncResultX836a48201bad8e5c(builder.ret, builder.err, builder.context, builder.buildUnknownFields());
  }

  @Override
  public Object redact(Object value) {
    ResultVariantBuilderC builder = ((FuncResultX836a48201bad8e5c) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
