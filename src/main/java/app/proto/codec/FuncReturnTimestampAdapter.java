/*
 * Handles the protobuf form of FuncReturnCount messages. decode gathers tags into a
 * FuncReturnCountBuilder2, keeps unrecognised ones as unknown fields, and returns a message only
 * once the reader is at the end and ret has been seen. encode and encodedSize treat ret, the
 * optional context and unknown fields in the same order and with the same null rule, so the
 * computed size equals the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncReturnCount;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncReturnCount. It has a required int64 ret at tag 1 and optional bytes at tag
 * 255.
 */
public final class FuncReturnTimestampAdapter extends ProtoAdapter {

  public FuncReturnTimestampAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnCountBuilder2 builder = new FuncReturnCountBuilder2();
    long token = reader.beginMessage();

    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        Long ret = builder.ret;
        // The message is built through its constructor only after ret is confirmed non-null.
        if (ret != null) {
          return new FuncReturnCount(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        } else {
          // Decoding fails here when tag 1 never appeared, after the reader has been closed.
          throw Internal.missingRequiredFields(ret, "ret");
        }
      }
      if (tag != 1) {
        // tag 255 carries the molten call context
        if (tag != 255) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        }
      } else {
        // Repeated tag 1 entries overwrite each other, so the last one wins.
        builder.ret = ProtoAdapter.INT64.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncReturnCount message = (FuncReturnCount) value;
    ProtoAdapter adapter = ProtoAdapter.INT64;
    Long ret = message.ret;
    // An int64 is written as a plain varint, so a negative ret takes ten bytes of value after its
    // one-byte key.
    adapter.encodeWithTag(writer, 1, ret);
    ByteString context = message._molten_ctx;
    // Skipping a null context keeps tag 255 out of the output entirely.
    if (context != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncReturnCount message = (FuncReturnCount) value;
    int retSize = ProtoAdapter.INT64.encodedSizeWithTag(1, message.ret);
    ByteString context = message._molten_ctx;
    int contextSize;
    if (context != null) {
      // A 3-byte context costs 2 key bytes + 1 length byte + 3 data bytes = 6.
      contextSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
    } else {
      contextSize = 0;
    }

    return retSize + contextSize + message.unknownFields().size();
  }
  

  @Override
  public Object redact(Object value) {
    // Only unknown fields are removed; ret and the context carry over.
    FuncReturnCountBuilder2 builder = ((FuncReturnCount) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
