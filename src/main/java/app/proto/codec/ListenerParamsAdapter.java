/*
 * Serializes ListenerFuncParams, whose known fields are the listener instance at tag 1, nested
 * through MoltenFfiInstanceMsg.ADAPTER, and optional _molten_ctx bytes at 255. decode fills a
 * ListenerParamsBuilder2 and rejects input lacking a listener. It then builds the message directly
 * from the builder's fields instead of calling build(). Other tags are kept raw as unknown fields
 * so encode can write them back after the known ones.
 */
package app.proto.codec;

import axon.proto.ListenerFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ListenerParamsAdapter extends ProtoAdapter<ListenerFuncParams> {
  public ListenerParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(ListenerFuncParams value) {
    // The listener counts its tag, a length prefix and the nested message's own encoded size; the
    // sum must equal what encode writes.
    return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.listener)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, ListenerFuncParams value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.listener);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public ListenerFuncParams decode(ProtoReader reader) throws IOException {
    ListenerParamsBuilder2 builder = new ListenerParamsBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // The nested message is read as a length-delimited field by the instance adapter, and a
        // second tag 1 overwrites the first.
        case 1: builder.listener = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Raises an exception naming "listener" when no tag 1 was seen, so a decoded value always
    // carries a listener.
    if (builder.listener == null) {
      throw Internal.missingRequiredFields(builder.listener, "listener");
    }
    return new ListenerFuncParams(builder.listener, builder.extraBytes, builder.buildUnknownFields());
  }

  @Override
  public ListenerFuncParams redact(ListenerFuncParams value) {
    // Redaction keeps listener and _molten_ctx and drops only unknown fields.
    ListenerParamsBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
