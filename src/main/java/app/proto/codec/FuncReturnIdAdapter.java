/*
 * Encodes and decodes FuncReturnId, a message with a required int64 ret at tag 1 and optional
 * bytes at tag 255. decode will not finish without tag 1. encode writes tag 255 only when the
 * context is present, and encodedSize follows the same rule so the two agree. Unknown tags survive
 * a decode-then-encode round trip.
 */
package app.proto.codec;

import axon.proto.FuncReturnId;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnIdAdapter extends ProtoAdapter {

  public FuncReturnIdAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }
  
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnIdBuilder builder = new FuncReturnIdBuilder();
    long token = reader.beginMessage();
    
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        Long ret = builder.ret;
        if (ret != null) {
          // The message is constructed directly from the builder's values, only after ret has been
          // checked.
          return new FuncReturnId(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        } else {
          // Reached when no tag 1 appeared; the reader is already closed with endMessage, and
          // decoding ends in an exception instead of a message.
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
        builder.ret = ProtoAdapter.INT64.decode(reader);
      }
    }
  }
  
  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncReturnId message = (FuncReturnId) value;
    ProtoAdapter adapter = ProtoAdapter.INT64;
    Long ret = message.ret;
    adapter.encodeWithTag(writer, 1, ret);
    ByteString context = message._molten_ctx;
    // Tag 255 is emitted only for a non-null context, so messages without one carry no bytes for
    // it.
    if (context != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
    }
    
    writer.writeBytes(message.unknownFields());
  }
  
  @Override
  public final int encodedSize(Object value) {
    FuncReturnId message = (FuncReturnId) value;
    int retSize = ProtoAdapter.INT64.encodedSizeWithTag(1, message.ret);
    ByteString context = message._molten_ctx;
    int contextSize;
    if (context != null) {
      // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 does not fit one varint byte; a
      // 3-byte context costs 2 + 1 + 3 = 6 bytes.
      contextSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
    } else {
      contextSize = 0;
    }
    
    return retSize + contextSize + message.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Clears only unknown fields; ret and the context are kept.
    FuncReturnIdBuilder builder = ((FuncReturnId) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
