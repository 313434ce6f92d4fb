/*
 * Converts FuncParamsCallback messages to and from protobuf bytes through Wire's ProtoAdapter
 * contract. Field 1 is a nested MoltenFfiInstanceMsg handled by its own adapter, field 255 carries
 * optional context bytes, and other tags survive as unknown fields. encodedSize and encode must
 * cover the same fields in the same order, since the writer uses the computed size for length
 * prefixes.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsCallbackAdapter extends ProtoAdapter<FuncParamsCallback> {
  public FuncParamsCallbackAdapter(FieldEncoding fieldEncoding, Class<FuncParamsCallback> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsCallback value) {
    // Field 255 needs a two-byte key because (255 << 3) | 2 = 2042 exceeds 127, so a 5-byte
    // context adds 2 key bytes + 1 length byte + 5 = 8 bytes.
    return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsCallback value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsCallback decode(ProtoReader reader) throws IOException {
    CallbackParamsBuilder14 builder = new CallbackParamsBuilder14();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message; a repeated tag keeps only its last value.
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
    // Checked only after endMessage, so the input is fully consumed first; a message lacking field
    // 1 throws an error naming callback.
    if (builder.callback == null) {
      throw Internal.missingRequiredFields(builder.callback, "callback");
    }
    return new FuncParamsCallback(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsCallback redact(FuncParamsCallback value) {
    CallbackParamsBuilder14 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
