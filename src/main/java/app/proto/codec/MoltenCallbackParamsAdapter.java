/*
 * Serializes callback function parameters: a required callback instance under tag 1 and optional
 * context bytes under tag 255. decode and encode walk the same two tags, and fields the code does
 * not recognize survive a round trip as raw unknown bytes. encodedSize must follow encode step for
 * step, because a container uses it to write the length prefix. redact yields the same message
 * without unknown fields.
 */
package app.proto.codec;

import axon.proto.CallbackFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MoltenCallbackParamsAdapter extends ProtoAdapter {
  public MoltenCallbackParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    CallbackParamsBuilder builder = new CallbackParamsBuilder();
    long token = reader.beginMessage();
    // Decoding loops until nextTag reports -1 for the end of the message; each recognized tag
    // replaces any value that an earlier occurrence stored.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        default: {
          // peekFieldEncoding reports the wire type of the current field, so an unrecognized field
          // is read whole and stored for re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    MoltenFfiInstanceMsg callback = builder.callback;
    // A payload with no tag 1 fails here. This happens after endMessage, so the reader is already
    // positioned past the message.
    if (callback == null) throw Internal.missingRequiredFields(callback, "callback");
    return new CallbackFuncParams(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    CallbackFuncParams msg = (CallbackFuncParams) value;
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, msg.callback);
    ByteString moltenCtx = msg._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    // Preserved unknown bytes are written last, after the known fields, whatever position they had
    // in the input.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    CallbackFuncParams msg = (CallbackFuncParams) value;
    int size = 0;
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, msg.callback);
    ByteString moltenCtx = msg._molten_ctx;
    // The size of the context field includes a two-byte key for tag 255 plus a varint length; for
    // an empty context that is 2 + 1 + 0 = 3 bytes.
    if (moltenCtx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    return size + msg.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    CallbackParamsBuilder builder = ((CallbackFuncParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
