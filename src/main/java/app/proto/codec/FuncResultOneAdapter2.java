/*
 * Wire codec for ResultVariantA. encode writes ret from FuncReturnX13fb942d6105a637 at tag 1 and
 * err at tag 2 when they are set, the context bytes at tag 255 when set, and finally the retained
 * unknown-field bytes. encodedSize follows the same null checks, so the size it reports equals the
 * bytes encode emits, which Wire depends on when this message is embedded in another. decode loops
 * until nextTag returns -1, routing known tags into a ResultVariantBuilderA. Every other field is
 * captured with its wire encoding and kept rather than skipped.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.ResultVariantA;
import axon.proto.FuncReturnX13fb942d6105a637;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for ResultVariantA. ret (tag 1) and err (tag 2) are both optional and
 * independent: either, both or neither may be present, and decode enforces no choice between them.
 */
public final class FuncResultOneAdapter2 extends ProtoAdapter {
  public FuncResultOneAdapter2(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Object o) {
    ResultVariantA value = (ResultVariantA) o;
    int size = 0;
    {
      size += (value.ret != null) ? FuncReturnX13fb942d6105a637.ADAPTER.encodedSizeWithTag(1, value.ret) : 0;
    }
    {
      size += (value.err != null) ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err) : 0;
    }
    {
      ByteString tmp = value._molten_ctx;
      if (tmp != null) {
        // A 10-byte context adds 13 bytes: a 2-byte key for tag 255 (2042 as a varint), 1 length
        // byte and the 10 data bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, tmp);
      }
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, Object o) throws IOException {
    ResultVariantA value = (ResultVariantA) o;
    if (value.ret != null) {
      FuncReturnX13fb942d6105a637.ADAPTER.encodeWithTag(writer, 1, value.ret);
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
    ResultVariantBuilderA builder = new ResultVariantBuilderA();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      // Tag 255 carries the opaque molten context
      if (tag == 255) {
        builder.context = ProtoAdapter.BYTES.decode(reader);
      } else switch(tag) {
        case 1:
          // A second tag 1 replaces the first decoded ret rather than merging into it.
          builder.ret = FuncReturnX13fb942d6105a637.ADAPTER.decode(reader);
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
    reader.endMessage(token);
    return new ResultVariantA(builder.ret, builder.err, builder.context, builder.buildUnknownFields());
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped here; ret and err are not passed through their own adapters'
    // redact.
    ResultVariantBuilderA builder = ((ResultVariantA) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
