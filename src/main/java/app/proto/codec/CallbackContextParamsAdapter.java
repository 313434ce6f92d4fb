/*
 * Converts a message with a required callback at tag 1 and optional context bytes at tag 255 to
 * and from protobuf bytes. Tags it does not know are kept as unknown fields. encodedSize and
 * encode walk the same fields in the same order, so the reported length matches what is written.
 * decode fills a builder tag by tag and enforces the callback only after the whole message is
 * read.
 */
package app.proto.codec;

import axon.proto.CallbackContextFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CallbackContextParamsAdapter extends ProtoAdapter<CallbackContextFuncParams> {
  public CallbackContextParamsAdapter(FieldEncoding fieldEncoding, Class<CallbackContextFuncParams> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(CallbackContextFuncParams value) {
    // Tag 255 needs a two-byte key because (255 << 3) | 2 = 2042 is above 127, so a 10-byte
    // context adds 2 + 1 length byte + 10 = 13 bytes; a null context adds nothing.
    return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, CallbackContextFuncParams value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override public CallbackContextFuncParams decode(ProtoReader reader) throws IOException {
    CallbackParamsBuilder6 builder = new CallbackParamsBuilder6();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // An unrecognized tag is read with the raw adapter for its wire type and stored, so
          // encode writes it back unchanged after the known fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check has to wait until endMessage because tag 1 may appear anywhere in the stream, or
    // not at all.
    if (builder.callback == null) {
      throw Internal.missingRequiredFields(builder.callback, "callback");
    }
    return new CallbackContextFuncParams(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public CallbackContextFuncParams redact(CallbackContextFuncParams value) {
    // The redacted copy keeps callback and context and drops only the unknown fields.
    CallbackParamsBuilder6 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
