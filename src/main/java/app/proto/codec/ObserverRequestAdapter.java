/*
 * Converts ObserverParams to and from protobuf wire bytes. decode fills an ObserverParamsBuilder
 * from tags 1, 2 and 255, keeps any other tag as an unknown field, and then builds. encode writes
 * the observer, the notify-with-cache flag, the context bytes when present and then the unknown
 * fields, and encodedSize mirrors encode byte for byte.
 */
package app.proto.codec;

import axon.proto.ObserverParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ObserverRequestAdapter extends ProtoAdapter<ObserverParams> {
  public ObserverRequestAdapter(FieldEncoding fieldEncoding, Class<ObserverParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public ObserverParams decode(ProtoReader reader) throws IOException {
    ObserverParamsBuilder builder = new ObserverParamsBuilder();
    // The token lets endMessage confirm that reading stopped at this message's end.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.observer = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          builder.notifyWithCache = BOOL.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Any exception from ObserverParamsBuilder.build propagates out of decode.
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ObserverParams value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.observer);
    BOOL.encodeWithTag(writer, 2, value.notify_with_cache);
    ByteString ctx = value._molten_ctx;
    if (ctx != null) BYTES.encodeWithTag(writer, 255, ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ObserverParams value) {
    // For a 3-byte context, tag 255 adds a 2-byte key, 1 length byte and 3 data bytes, 6 in all; a
    // bool at tag 2 costs 1 key byte plus 1 value byte.
    int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.observer)
        + BOOL.encodedSizeWithTag(2, value.notify_with_cache)
        + (value._molten_ctx != null ? BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public ObserverParams redact(ObserverParams value) {
    // Only unknown fields are removed; the known fields, including the context bytes, are kept.
    ObserverParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
