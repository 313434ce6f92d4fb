/*
 * Converts ListenerParams to and from protobuf bytes with Wire. encodedSize and encode walk the
 * same fields in the same order, so the precomputed size matches what encode writes. decode fills
 * a ListenerParamsBuilder tag by tag and then constructs the message itself.
 */
package app.proto.codec;

import axon.proto.ListenerParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for ListenerParams. Field 1 carries the listener and field 255 an
 * optional context blob. Unrecognized fields survive a decode/encode round trip.
 */
public final class FuncParamsListenerAdapter extends ProtoAdapter<ListenerParams> {
  public FuncParamsListenerAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ListenerParams value) {
    int size = 0;
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.listener);
    // A 3-byte ctx costs 6 bytes: tag 255 with length-delimited type gives key 2042, a 2-byte
    // varint, then 1 length byte and the 3 data bytes.
    if (value._molten_ctx != null) size += BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ListenerParams value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.listener);
    if (value._molten_ctx != null) BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields are written last as already-tagged raw bytes, which is why their byte count
    // is added to the size unchanged.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ListenerParams decode(ProtoReader reader) throws IOException {
    ListenerParamsBuilder builder = new ListenerParamsBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the message ends; a repeated field 1 or 255 overwrites the earlier
    // value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.listener = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // A message without field 1 is rejected here, after the whole message has been read.
    if (builder.listener == null) throw Internal.missingRequiredFields(builder.listener, "listener");
    return new ListenerParams(builder.listener, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public ListenerParams redact(ListenerParams value) {
    // Only unknown fields are cleared; the nested listener is not run through its own redact.
    ListenerParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
