/*
 * Reads and writes the protobuf wire form of FuncParamsX1213e687868b1e35. Decode fills a builder
 * tag by tag and then builds the message. Encode writes callback as field 1, then the optional
 * context as field 255, then the kept unknown fields. encodedSize adds up the same parts in the
 * same order, so its total matches what encode writes. Decoding fails if field 1 never appears.
 */
package app.proto.codec;

import axon.proto.FuncParamsX1213e687868b1e35;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsCallbackAdapter3 extends ProtoAdapter {
  public FuncParamsCallbackAdapter3(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    FuncParamsCallbackBuilder builder = new FuncParamsCallbackBuilder();
    long token = reader.beginMessage();
    int tag;
    // nextTag returns -1 once the enclosing message's bytes are used up, which ends the loop.
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Fields this adapter doesn't know are decoded by their wire type alone and kept, so a
        // later encode writes them back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // Must pair with the token from beginMessage. The required check runs only after the whole
    // message is read, so a callback at any position counts.
    reader.endMessage(token);
    if (builder.callback == null) throw Internal.missingRequiredFields(builder.callback, "callback");
    return new FuncParamsX1213e687868b1e35(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    FuncParamsX1213e687868b1e35 message = (FuncParamsX1213e687868b1e35)thiz;
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, message.callback);
    if (message._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    FuncParamsX1213e687868b1e35 message = (FuncParamsX1213e687868b1e35)thiz;
    int size = 0;
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, message.callback);
    if (message._molten_ctx != null) {
        // Tag 255 needs a two-byte key, so a 3-byte context adds 2 + 1 length byte + 3 = 6 bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx);
    }
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    FuncParamsCallbackBuilder3 builder = ((FuncParamsX1213e687868b1e35) value).newBuilder();
    // Only unknown fields are dropped; callback and context are kept as they are.
    builder.clearUnknownFields();
    return builder.build();
  }
}
