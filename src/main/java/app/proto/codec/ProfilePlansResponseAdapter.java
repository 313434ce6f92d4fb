/*
 * Reads and writes FuncReturnProfilePlans, made of a GetAnyClawProfilePlansResponse on tag 1 and
 * an optional byte context on tag 255, and keeps other tags as unknown fields. decode fills a
 * FuncReturnProfilePlansBuilder and checks that the response arrived only after the whole message
 * has been consumed. encode and encodedSize always write and count tag 1, and handle the context
 * only when it is set.
 */
package app.proto.codec;

import axon.proto.FuncReturnProfilePlans;
import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncReturnProfilePlans. Unlike the profile files adapter, tag 1 is required
 * here.
 */
public final class ProfilePlansResponseAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnProfilePlansBuilder builder = new FuncReturnProfilePlansBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.profilePlans = GetAnyClawProfilePlansResponse.ADAPTER.decode(reader);
          break;
        case 255:
          builder.ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check runs after endMessage, so a message missing tag 1 is still read in full before the
    // exception from missingRequiredFields, naming the field ret, is thrown.
    if (builder.profilePlans == null) throw Internal.missingRequiredFields(builder.profilePlans, "ret");
    return new FuncReturnProfilePlans(builder.profilePlans, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object origin) throws IOException {
    FuncReturnProfilePlans value = (FuncReturnProfilePlans) origin;
    // Tag 1 is written without a null test, in line with decode's rule that every decoded value
    // carries a response.
    GetAnyClawProfilePlansResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object origin) {
    FuncReturnProfilePlans value = (FuncReturnProfilePlans) origin;
    // size starts from the required field, then adds the context and the unknown bytes exactly as
    // encode writes them.
    int size = GetAnyClawProfilePlansResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  public ProfilePlansResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnProfilePlansBuilder builder = ((FuncReturnProfilePlans) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
