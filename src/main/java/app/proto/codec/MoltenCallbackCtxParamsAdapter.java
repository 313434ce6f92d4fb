/*
 * Converts a parameter message that holds one required callback and optional context bytes to and
 * from protobuf wire format. decode fills a builder tag by tag and then constructs the message.
 * encode writes the callback, the context and any preserved unknown fields, in that order.
 * encodedSize adds up the same parts, so a length prefix matches the bytes encode writes. redact
 * returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd316f5500be4d0da;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MoltenCallbackCtxParamsAdapter extends ProtoAdapter {
  public MoltenCallbackCtxParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    CallbackOnlyParamsBuilder builder = new CallbackOnlyParamsBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message, so fields may arrive in any order, and a
    // repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        default: {
          // A tag not listed here is read by its wire type and kept as an unknown field, so encode
          // writes it back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    MoltenFfiInstanceMsg callback = builder.callback;
    // The check runs after endMessage, so the whole message is consumed before a missing callback
    // is reported.
    if (callback == null) throw Internal.missingRequiredFields(callback, "callback");
    return new FuncParamsXd316f5500be4d0da(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsXd316f5500be4d0da msg = (FuncParamsXd316f5500be4d0da) value;
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, msg.callback);
    ByteString moltenCtx = msg._molten_ctx;
    // The context is optional: when it is null, tag 255 is left out of the output.
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsXd316f5500be4d0da msg = (FuncParamsXd316f5500be4d0da) value;
    int size = 0;
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, msg.callback);
    ByteString moltenCtx = msg._molten_ctx;
    if (moltenCtx != null) {
      // Tag 255 needs a two-byte key, because 255 << 3 | 2 = 2042 is above 127. A 32-byte context
      // therefore adds 2 + 1 + 32 = 35 bytes.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    return size + msg.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    CallbackOnlyParamsBuilder builder = ((FuncParamsXd316f5500be4d0da) value).newBuilder();
    // Only unknown fields are dropped; the callback and the context are copied through as they
    // are.
    builder.clearUnknownFields();
    return builder.build();
  }
}
