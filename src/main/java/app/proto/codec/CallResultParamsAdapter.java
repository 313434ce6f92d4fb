/*
 * Converts call-result parameters between protobuf wire bytes and RequestResultParams values.
 * decode reads tags until the reader reports -1 and fills a RequestResultParamsBuilder, keeping
 * any tag it does not recognise as an unknown field. encode writes the known fields in tag order
 * 1, 2, 3, 4, 255 and then appends the stored unknown bytes. encodedSize must add up exactly the
 * same pieces so that length prefixes written around this message stay correct. redact rebuilds
 * the value with its unknown fields removed.
 */
package app.proto.codec;

import axon.proto.RequestResultParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for the call result function parameters. */
public final class CallResultParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    RequestResultParamsBuilder builder = new RequestResultParamsBuilder();
    // The token returned here is handed back to endMessage after the loop, so the two calls
    // bracket exactly this message's bytes.
    long token = reader.beginMessage();
    while (true) {
      int fieldNum = reader.nextTag();
      if (fieldNum == -1) { break; }
      // A tag seen twice simply overwrites the earlier builder value, so the last occurrence wins.
      switch (fieldNum) {
        case 1: {
          // request_id: String
          builder.requestId = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          // success: bool
          builder.success = ProtoAdapter.BOOL.decode(reader);
          break;
        }
        case 3: {
          // result_json: String
          builder.result = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          // error: String
          builder.message = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 255: {
          // _molten_ctx: bytes
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Unrecognised tags are read with the raw adapter for their wire encoding and kept, so
        // re-encoding writes them back unchanged.
        default: {
          int tag = fieldNum;
          FieldEncoding encoding = reader.peekFieldEncoding();
          ProtoAdapter rawAdapter = encoding.rawProtoAdapter();
          Object value = rawAdapter.decode(reader);
          builder.addUnknownField(tag, encoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    RequestResultParams proto = (RequestResultParams) value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, proto.request_id);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, proto.success);
    // result_json, error and the context bytes are written only when set, while request_id and
    // success are passed on without a null check.
    if (proto.result_json != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 3, proto.result_json);
    }
    if (proto.error != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 4, proto.error);
    }
    if (proto._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, proto._molten_ctx);
    }
    writer.writeBytes(proto.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    RequestResultParams proto = (RequestResultParams) value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, proto.request_id);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, proto.success);
    if (proto.result_json != null) {
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, proto.result_json);
    }
    if (proto.error != null) {
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, proto.error);
    }
    if (proto._molten_ctx != null) {
      // Tag 255 has key (255 << 3) | 2 = 2042, which takes a two-byte varint, whereas tags 1 to 15
      // take one byte.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, proto._molten_ctx);
    }
    // Unknown fields are held already encoded with their own tags, so their byte length is added
    // as-is.
    size += proto.unknownFields().size();
    return size;
  }

  public CallResultParamsAdapter(FieldEncoding fieldEncoding, Class messageType) {
    super(fieldEncoding, messageType);
  }

  @Override
  public Object redact(Object value) {
    RequestResultParamsBuilder builder = ((RequestResultParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
