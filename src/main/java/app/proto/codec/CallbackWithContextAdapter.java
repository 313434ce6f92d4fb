/*
 * Serializes and parses a message made of a required callback at tag 1 and optional context at tag
 * 255, preserving unrecognized tags. encode writes tag 1, then tag 255 if present, then the
 * unknown bytes, and encodedSize adds up exactly those parts. decode rebuilds the message through
 * a builder, and redact copies it without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallbackCtx;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CallbackWithContextAdapter extends ProtoAdapter<FuncParamsCallbackCtx> {
  public CallbackWithContextAdapter(FieldEncoding fieldEncoding, Class<FuncParamsCallbackCtx> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsCallbackCtx value) {
    // The callback is counted without a null check because it is required; its size is a one-byte
    // key ((1 << 3) | 2 = 10), a length prefix and the nested message's own bytes.
    return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsCallbackCtx value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsCallbackCtx decode(ProtoReader reader) throws IOException {
    CallbackCtxParamsBuilder2 builder = new CallbackCtxParamsBuilder2();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message; fields may come in any order, and a repeated
    // tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // A stream with no tag 1 fails here rather than producing a message whose required callback is
    // null.
    if (builder.callback == null) {
      throw Internal.missingRequiredFields(builder.callback, "callback");
    }
    // The message is constructed directly after this method's own check instead of going through
    // the builder's build().
    return new FuncParamsCallbackCtx(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsCallbackCtx redact(FuncParamsCallbackCtx value) {
    CallbackCtxParamsBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
