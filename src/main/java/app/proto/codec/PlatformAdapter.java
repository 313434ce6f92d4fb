/*
 * Reads and writes PlatformParams in protobuf form, with the platform string at tag 1 and optional
 * context bytes at tag 255. decode fills a PlatformParamsBuilder tag by tag and then constructs
 * the message itself. encode and encodedSize must agree byte for byte. Fields this adapter does
 * not recognize are kept as unknown fields and written again after the known ones.
 */
package app.proto.codec;

import axon.proto.PlatformParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PlatformAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    PlatformParamsBuilder builder = new PlatformParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
      case 1:
        builder.platform = ProtoAdapter.STRING.decode(reader);
        break;
      case 255:
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        break;
      default:
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
        break;
      }
    }
    reader.endMessage(token);
    // The check comes after endMessage, so the whole message is consumed first. A message without
    // tag 1 throws instead of producing a PlatformParams with a null platform.
    if (builder.platform == null) {
      throw Internal.missingRequiredFields(builder.platform, "platform");
    }
    return new PlatformParams(
                builder.platform, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object _value) throws IOException {
    PlatformParams value = (PlatformParams) _value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.platform);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object _value) {
    PlatformParams value = (PlatformParams) _value;
    // For the platform "ios" the string costs 5 bytes: 1 for the key of tag 1, 1 for the length 3,
    // and 3 of text.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.platform);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size = size + ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size = size + value.unknownFields().size();
    return size;
  }

  public PlatformAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    PlatformParamsBuilder builder = ((PlatformParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
