/*
 * Encodes and decodes FuncResultA, which has three optional fields: a
 * GetAnyClawProfileSkillsFuncReturn at tag 1, a FuncErrorXeced0ab617acf7e1 at tag 2 and context
 * bytes at tag 255. decode collects them in a FuncResultBuilderA and constructs the result
 * directly without checking which fields are present, so any combination, including none, is
 * accepted. encode skips each null field, and encodedSize follows the same conditions so the two
 * stay equal.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultA;
import axon.proto.GetAnyClawProfileSkillsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ResultAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncResultBuilderA builder = new FuncResultBuilderA();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
      case 1:
        // Each nested value is decoded by its own type's adapter. If tag 1 or 2 repeats, the later
        // value replaces the earlier one rather than being merged with it.
        builder.ret = GetAnyClawProfileSkillsFuncReturn.ADAPTER.decode(reader);
        break;
      case 2:
        builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
        break;
      case 255:
        builder.ctx = ProtoAdapter.BYTES.decode(reader);
        break;
      default:
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
        break;
      }
    }
    reader.endMessage(token);
    return new FuncResultA(builder.ret, builder.err,
                builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object _value) throws IOException {
    FuncResultA value = (FuncResultA) _value;
    GetAnyClawProfileSkillsFuncReturn ret = value.ret;
    if (ret != null) {
      GetAnyClawProfileSkillsFuncReturn.ADAPTER.encodeWithTag(writer, 1, ret);
    }
    FuncErrorXeced0ab617acf7e1 err = value.err;
    if (err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err);
    }
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object _value) {
    FuncResultA value = (FuncResultA) _value;
    // The size starts at zero because every field is optional. A message holding only a 4-byte
    // context measures 7 bytes: 2 for the key of tag 255, 1 for the length and 4 of data.
    int size = 0;
    GetAnyClawProfileSkillsFuncReturn ret = value.ret;
    if (ret != null) {
      size = size + GetAnyClawProfileSkillsFuncReturn.ADAPTER.encodedSizeWithTag(1, ret);
    }
    FuncErrorXeced0ab617acf7e1 err = value.err;
    if (err != null) {
      size = size + FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err);
    }
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size = size + ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size = size + value.unknownFields().size();
    return size;
  }

  public ResultAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    FuncResultBuilderA builder = ((FuncResultA) value).newBuilder();
    // redact goes through the builder's build(), unlike decode, which calls the constructor
    // directly.
    builder.clearUnknownFields();
    return builder.build();
  }
}
