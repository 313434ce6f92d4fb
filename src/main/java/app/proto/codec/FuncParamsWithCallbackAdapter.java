/*
 * Converts a parameter message between objects and protobuf bytes, with a required
 * MoltenFfiInstanceMsg callback at tag 1 and optional context bytes at tag 255. decode gathers
 * fields into a CallbackBuilder and checks for the callback only after the whole message has been
 * read. encode and encodedSize walk the same fields in the same order, so the size matches the
 * bytes written. Other tags survive as unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXe654a085f2574668;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final
class FuncParamsWithCallbackAdapter extends ProtoAdapter<FuncParamsXe654a085f2574668> {
  public FuncParamsWithCallbackAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsXe654a085f2574668 decode(ProtoReader reader) throws IOException {
    CallbackBuilder builder = new CallbackBuilder();
    long token = reader.beginMessage();
    // The loop runs until nextTag returns -1, which marks the end of this message.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag 1 replaces the earlier callback rather than merging with it.
        case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.context = BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Checking after endMessage lets tag 1 appear anywhere, even after tag 255. The exception
    // names "callback" when tag 1 never appeared.
    if (builder.callback == null) {
      throw Internal.missingRequiredFields(builder.callback, "callback");
    }
    return new FuncParamsXe654a085f2574668(
        builder.callback,
        builder.context,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsXe654a085f2574668 value) throws
      IOException {
    // The callback is written without a null check; it is expected to be present, as decode
    // guarantees.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    ByteString context = value._molten_ctx;
    if (context != null) {
      BYTES.encodeWithTag(writer, 255, context);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsXe654a085f2574668 value) {
    // This sizes the same field as encode, with its tag included, so the total equals the bytes
    // encode emits.
    int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
    ByteString context = value._molten_ctx;
    if (context != null) {
      size += BYTES.encodedSizeWithTag(255, context);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncParamsXe654a085f2574668 redact(FuncParamsXe654a085f2574668 value) {
    // Only unknown fields are cleared; the callback and context carry over unchanged.
    CallbackBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
