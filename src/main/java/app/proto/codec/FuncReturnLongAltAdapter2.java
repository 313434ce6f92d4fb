/*
 * Converts FuncReturnLongC to and from protobuf bytes, holding a required int64 in field 1 and
 * optional bytes in field 255. decode collects both in a FuncReturnLongBuilderC and throws when
 * field 1 never arrived. encode writes field 1, then field 255 when non-null, then the preserved
 * unknown bytes, and encodedSize adds up those same parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongC;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnLongAltAdapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnLongBuilderC builder = new FuncReturnLongBuilderC();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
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
    // Building waits until the whole message is read, because field 1 may come after other tags;
    // if it never came, the required-field exception names "ret".
    if (l != null) {
      return new FuncReturnLongC(builder.ret, builder._moltenCtx, builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(l, "ret");
  }

  @Override
  public final void encode(ProtoWriter writer, Object objValue) throws IOException {
    FuncReturnLongC value = (FuncReturnLongC) objValue;
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object objValue) {
    FuncReturnLongC value = (FuncReturnLongC) objValue;
    int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    // Example: ret 300 with no field-255 bytes and no unknown fields gives 1 key byte plus 2
    // varint bytes, so 3.
    return value.unknownFields().size() + encodedSizeWithTag;
  }

  public FuncReturnLongAltAdapter2(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnLongBuilderC builder = ((FuncReturnLongC) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
