/*
 * Converts a params message with a required callback and optional context bytes to and from the
 * protobuf wire format. encodedSize and encode visit the same fields in the same order (tag 1,
 * then tag 255, then unknown fields), so the computed size matches the bytes written. decode fills
 * a CallbackParamsBuilder4 and checks the required callback only after the whole message has been
 * read.
 */
package app.proto.codec;

import axon.proto.FuncParamsXbab1a27858e4091b;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsCallbackAdapter2 extends ProtoAdapter<FuncParamsXbab1a27858e4091b> {
  public FuncParamsCallbackAdapter2(FieldEncoding fieldEncoding, Class<FuncParamsXbab1a27858e4091b>
      type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsXbab1a27858e4091b value) {
    int size = 0;
    // The callback is sized with no null check because it is required, and decode rejects a
    // message that lacks it.
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsXbab1a27858e4091b value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Unknown fields kept by decode are written back raw, so a decode and encode round trip
    // preserves tags this adapter has no case for.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsXbab1a27858e4091b decode(ProtoReader reader) throws IOException {
    CallbackParamsBuilder4 builder = new CallbackParamsBuilder4();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the message. A tag that appears twice overwrites the
    // earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Any other tag is read with its own wire encoding and stored, rather than dropped.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check runs after endMessage, so a callback that arrives anywhere in the message
    // satisfies it.
    if (builder.callback == null) {
      throw Internal.missingRequiredFields(builder.callback, "callback");
    }
    return new FuncParamsXbab1a27858e4091b(builder.callback,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public FuncParamsXbab1a27858e4091b redact(FuncParamsXbab1a27858e4091b value) {
    // Redaction only drops unknown fields; callback and context are copied over as they are.
    CallbackParamsBuilder4 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
