/*
 * Serializes ListenerCallbackParams and hands the nested callback at tag 2 to
 * MoltenFfiInstanceMsg.ADAPTER. encodedSize and encode visit listener_id, callback and the
 * optional context in the same order, so the computed size equals the bytes written. decode
 * gathers fields into a builder and keeps unrecognised tags for later re-encoding.
 */
package app.proto.codec;

import axon.proto.ListenerCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for ListenerCallbackParams: listener id at tag 1, callback instance at tag 2,
 * optional context at tag 255.
 */
public final class FuncParamsListenerAdapter2 extends ProtoAdapter<ListenerCallbackParams> {
  public FuncParamsListenerAdapter2(FieldEncoding fieldEncoding, Class<ListenerCallbackParams> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(ListenerCallbackParams funcParamsListenerCallback) {
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsListenerCallback.listener_id);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsListenerCallback.callback);
    // Tag 255 needs a two-byte key, because 255 shifted left by three plus the wire type gives
    // 2042, above the one-byte limit of 127; 3 context bytes therefore cost 2 + 1 + 3 = 6.
    size += funcParamsListenerCallback._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsListenerCallback._molten_ctx) : 0;
    size += funcParamsListenerCallback.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ListenerCallbackParams funcParamsListenerCallback) throws IOException {
    // listener_id and callback are written with no null test here, unlike the context.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, funcParamsListenerCallback.listener_id);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, funcParamsListenerCallback.callback);
    if (funcParamsListenerCallback._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, funcParamsListenerCallback._molten_ctx);
    writer.writeBytes(funcParamsListenerCallback.unknownFields());
  }

  @Override
  public ListenerCallbackParams decode(ProtoReader reader) throws IOException {
    ListenerCallbackParamsBuilder builder = new ListenerCallbackParamsBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          builder.listenerId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // This method runs no missing-field check of its own; the result comes from builder.build().
    return builder.build();
  }

  @Override
  public ListenerCallbackParams redact(ListenerCallbackParams value) {
    // Only unknown fields are dropped; the id, the callback and the context are kept as they are.
    ListenerCallbackParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
