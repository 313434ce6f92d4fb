/*
 * Reads and writes FuncParamsX0ed2264a0082c2d5 messages, made of a required double progress (tag
 * 1) and optional context bytes (tag 255) held in _molten_ctx. Values collect in a
 * ProgressParamsBuilder until the reader hits the end of the message. At that point a missing
 * progress raises an error; otherwise the message constructor is called directly. encode and
 * encodedSize handle the same two fields under the same null test, then add the unknown-field
 * bytes retained by decode.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0ed2264a0082c2d5;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsProgressAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ProgressParamsBuilder builder = new ProgressParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        Double progress = builder.progress;
        // A progress of 0.0 that was sent still counts as present; only a message with no tag 1 at
        // all fails here.
        if (progress == null) {
          throw Internal.missingRequiredFields(progress, "progress");
        }
        return new FuncParamsX0ed2264a0082c2d5(builder.progress, builder.ctx, builder.buildUnknownFields());
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          continue;
        }
        builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      builder.progress = ProtoAdapter.DOUBLE.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncParamsX0ed2264a0082c2d5 message = (FuncParamsX0ed2264a0082c2d5)object;
    ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 1, message.progress);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, message._molten_ctx);
    }
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncParamsX0ed2264a0082c2d5 message = (FuncParamsX0ed2264a0082c2d5)object;
    // Example: progress is a fixed 64-bit value, so tag 1 costs 9 bytes. A 3-byte context adds 2
    // key bytes, 1 length byte and 3 data bytes, 6 more, for a total of 15.
    int size = ProtoAdapter.DOUBLE.encodedSizeWithTag(1, message.progress) + (message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0);
    return size + message.unknownFields().size();
  }

  public FuncParamsProgressAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped; progress and the context bytes are kept.
    ProgressParamsBuilder builder = ((FuncParamsX0ed2264a0082c2d5) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
