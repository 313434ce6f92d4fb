/*
 * Converts FuncReturnLongB to and from protobuf bytes, carrying a required 64-bit value in field 1
 * and an optional byte string in field 255. decode fills a FuncReturnLongBuilderB and fails when
 * field 1 is absent. encode and encodedSize walk the same fields, then the unknown bytes, and must
 * agree byte for byte.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongB;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnLongAdapter5 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnLongBuilderB builder = new FuncReturnLongBuilderB();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        // If tag 1 appears more than once, the later value overwrites the earlier one.
        builder.ret = ProtoAdapter.INT64.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder._moltenCtx = ProtoAdapter.BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    Long l = builder.ret;
    // A missing field 1 leaves ret null, and the exception thrown names "ret".
    if (l != null) {
      return new FuncReturnLongB(builder.ret, builder._moltenCtx, builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(l, "ret");
  }

  @Override
  public final void encode(ProtoWriter writer, Object objValue) throws IOException {
    FuncReturnLongB value = (FuncReturnLongB) objValue;
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object objValue) {
    FuncReturnLongB value = (FuncReturnLongB) objValue;
    // INT64 is a plain varint, so ret 1 costs 1 key byte plus 1 value byte, while any negative ret
    // takes 10 value bytes, 11 in all.
    int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    return value.unknownFields().size() + encodedSizeWithTag;
  }

  public FuncReturnLongAdapter5(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // redact keeps ret and the tag-255 bytes and strips only the unknown fields.
    FuncReturnLongBuilderB builder = ((FuncReturnLongB) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
