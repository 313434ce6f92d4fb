/*
 * Encodes ImageTokenRequest as uid at tag 1, image_token at tag 2 and an optional _molten_ctx at
 * tag 255, then decodes the same layout into ImageTokenRequestBuilder. The size and write paths
 * list the fields in the same order with the same null test, so their byte counts agree. redact
 * keeps the declared fields and drops the unknown ones.
 */
package app.proto.codec;

import axon.proto.ImageTokenRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for ImageTokenRequest. uid and image_token are written unconditionally, and
 * _molten_ctx only when non-null.
 */
public final class ImageTokenParamsAdapter extends ProtoAdapter<ImageTokenRequest> {
  public ImageTokenParamsAdapter(FieldEncoding fieldEncoding, Class<ImageTokenRequest> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ImageTokenRequest value) {
    int size = 0;
    // Each string field costs its key byte, a varint length and its UTF-8 bytes. A 200-byte token
    // gives 1 + 2 + 200 = 203, because a length above 127 takes two varint bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_token);
    size += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ImageTokenRequest value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_token);
    if(value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Unknown fields are appended after the known ones, matching the last term in encodedSize.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ImageTokenRequest decode(ProtoReader reader) throws IOException {
    ImageTokenRequestBuilder builder = new ImageTokenRequestBuilder();
    long token = reader.beginMessage();
    // The loop reads tags until -1. A duplicate tag replaces the earlier value in the builder.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.uid = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.imageToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          // Unrecognised tags are read raw by their wire encoding and stored, so they are written
          // back unchanged.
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
  public ImageTokenRequest redact(ImageTokenRequest value) {
    // The copy keeps uid, image_token and _molten_ctx, and only the unknown fields are cleared.
    ImageTokenRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
