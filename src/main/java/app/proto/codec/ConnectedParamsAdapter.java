/*
 * Serializes FuncParamsX2af66fa205cc6292, a boolean is_connected at tag 1 plus optional
 * _molten_ctx bytes at tag 255, and reads it back through ConnectionStatusBuilder. decode rejects
 * input that has no tag 1. redact strips only unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2af66fa205cc6292;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncParamsX2af66fa205cc6292. encodedSize must count exactly the bytes encode writes, field
 * for field.
 */
public final class ConnectedParamsAdapter extends ProtoAdapter<FuncParamsX2af66fa205cc6292> {
  public ConnectedParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX2af66fa205cc6292> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX2af66fa205cc6292 value) {
    int size = 0;
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_connected);
    // Tag 255 needs a two-byte key. (255 << 3) | 2 = 2042, which is above 127, so the varint key
    // takes two bytes before the length prefix and the payload.
    size += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX2af66fa205cc6292 value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_connected);
    if(value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX2af66fa205cc6292 decode(ProtoReader reader) throws IOException {
    ConnectionStatusBuilder builder = new ConnectionStatusBuilder();
    long token = reader.beginMessage();
    // Fields may arrive in any order. A repeated tag 1 or 255 overwrites the earlier value because
    // each case assigns.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.isConnected = ProtoAdapter.BOOL.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          // Unrecognised tags are decoded raw by their wire encoding and kept as unknown fields,
          // so encode writes them back out.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // is_connected is a required field
    if (builder.isConnected == null) {
      // missingRequiredFields builds the exception that is thrown here, naming is_connected. A
      // message lacking tag 1 therefore fails instead of producing a null flag.
      throw Internal.missingRequiredFields(builder.isConnected, "is_connected");
    }
    // The value is constructed directly from the builder's fields rather than through build().
    // buildUnknownFields supplies the collected unknown bytes.
    return new FuncParamsX2af66fa205cc6292(builder.isConnected, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsX2af66fa205cc6292 redact(FuncParamsX2af66fa205cc6292 value) {
    ConnectionStatusBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
