/*
 * Converts FuncReturnPlans to and from protobuf bytes, with a nested
 * GetAnyClawProfilePlansResponse in field 1 and a byte string in field 255, both optional. decode
 * fills a FuncReturnPlansBuilder and builds the message directly from it without a required-field
 * check, so an empty input still yields a message. encode skips null fields and appends the
 * unknown bytes, and encodedSize totals the same parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnPlans;
import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetAnyClawProfilePlansFuncReturnAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnPlansBuilder builder = new FuncReturnPlansBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      // Field 1 is a nested message; its own adapter reads the length-delimited body as a whole.
      if (tag == 1) {
        builder.plansResponse = GetAnyClawProfilePlansResponse.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    // endMessage has already run, so the reader is positioned after this message when the result
    // is returned.
    return new FuncReturnPlans(builder.plansResponse, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object objValue) throws IOException {
    FuncReturnPlans value = (FuncReturnPlans) objValue;
    GetAnyClawProfilePlansResponse getAnyClawProfilePlansResponse = value.ret;
    if (getAnyClawProfilePlansResponse != null) {
      GetAnyClawProfilePlansResponse.ADAPTER.encodeWithTag(writer, 1, getAnyClawProfilePlansResponse);
    }
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object objValue) {
    FuncReturnPlans value = (FuncReturnPlans) objValue;
    GetAnyClawProfilePlansResponse getAnyClawProfilePlansResponse = value.ret;
    int i = 0;
    // Each optional part contributes 0 when null, so a value with neither field set measures only
    // its unknown bytes.
    int encodedSizeWithTag = (getAnyClawProfilePlansResponse != null ? GetAnyClawProfilePlansResponse.ADAPTER.encodedSizeWithTag(1, getAnyClawProfilePlansResponse) : 0) + 0;
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    return value.unknownFields().size() + encodedSizeWithTag + i;
  }

  public GetAnyClawProfilePlansFuncReturnAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Dropping unknown fields is the only change; the nested response is passed through without
    // being redacted itself.
    FuncReturnPlansBuilder builder = ((FuncReturnPlans) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
