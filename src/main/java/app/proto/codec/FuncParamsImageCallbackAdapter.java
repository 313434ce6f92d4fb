/*
 * Encodes and decodes ImageTokenCallbackParams for Wire: an image_token string at tag 1, a
 * MoltenFfiInstanceMsg callback at tag 2, and optional context bytes at tag 255. The nested
 * callback is sized and written by its own adapter, so its layout is defined there rather than
 * here. Decoding accumulates fields in an ImageTokenCallbackBuilder and lets build produce the
 * message.
 */
package app.proto.codec;

import axon.proto.ImageTokenCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsImageCallbackAdapter extends ProtoAdapter<ImageTokenCallbackParams> {
  public FuncParamsImageCallbackAdapter(FieldEncoding fieldEncoding, Class<ImageTokenCallbackParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ImageTokenCallbackParams value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_token)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ImageTokenCallbackParams value) throws IOException {
    // Field order in encode must match the terms in encodedSize so the size reported for a nested
    // copy of this message equals the bytes written.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ImageTokenCallbackParams decode(ProtoReader reader) throws IOException {
    ImageTokenCallbackBuilder builder = new ImageTokenCallbackBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.imageToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // peekFieldEncoding gives the wire type of the unknown tag, and its raw adapter consumes
          // exactly that field so the loop can continue with the next tag.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public ImageTokenCallbackParams redact(ImageTokenCallbackParams value) {
    // Only unknown fields are removed during redaction.
    ImageTokenCallbackBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
