/*
 * Converts CallbackParams to and from the protobuf wire format for the Wire runtime. decode reads
 * tags into a FuncParamsCallbackBuilder4, keeps unrecognized fields, and rejects a message that
 * lacks field 1. encode and encodedSize write and measure the same fields in the same order, and
 * redact rebuilds the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.CallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire codec for CallbackParams, holding a required MoltenFfiInstanceMsg at field 1
 * and optional bytes at 255.
 */
public final class FuncParamsCallbackAdapter4 extends ProtoAdapter {
  public FuncParamsCallbackAdapter4(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final CallbackParams decode(ProtoReader reader) throws IOException {
    FuncParamsCallbackBuilder4 builder = new FuncParamsCallbackBuilder4();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up. A tag seen twice overwrites the
    // earlier value, because each case assigns rather than merges.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags are read raw under their own encoding and stored, so encode can
          // write them back after the known fields.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // The required check runs only after endMessage, so the whole message is consumed before a
    // missing callback throws.
    if (builder.callback == null) {
      throw Internal.missingRequiredFields(builder.callback, "callback");
    }
    return new CallbackParams(builder.callback, builder._molten_ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    CallbackParams value = (CallbackParams) o;
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    if (value._molten_ctx != null) {
    	ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    CallbackParams value = (CallbackParams) o;
    // This must sum exactly what encode writes. For example, a 3-byte _molten_ctx adds 6: a 2-byte
    // key for tag 255, a 1-byte length and the 3 bytes.
    return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    FuncParamsCallbackBuilder4 builder = ((CallbackParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
