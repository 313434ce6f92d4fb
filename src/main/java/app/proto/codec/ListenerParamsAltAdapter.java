/*
 * Encodes and decodes ListenerRegistration with a required instance at tag 1, optional _molten_ctx
 * bytes at tag 255, and every other field carried as unknown. decode collects into a
 * ListenerRegistrationBuilder and checks the listener only after the whole message is read. It
 * then constructs the value from the builder's fields. encode writes the known fields in tag
 * order, followed by the saved unknown bytes.
 */
package app.proto.codec;

import axon.proto.ListenerRegistration;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ListenerParamsAltAdapter extends ProtoAdapter<ListenerRegistration> {
  public ListenerParamsAltAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(ListenerRegistration value) {
    // Size is tag plus length prefix plus nested size for the listener, zero for a null
    // _molten_ctx, plus the raw unknown bytes.
    return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.listener)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, ListenerRegistration value) throws IOException {
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.listener);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public ListenerRegistration decode(ProtoReader reader) throws IOException {
    ListenerRegistrationBuilder builder = new ListenerRegistrationBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.listener = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // peekFieldEncoding reports the wire type of the pending field, so the matching raw
          // adapter reads exactly its bytes.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // An input with no tag 1 fails here with an exception listing "listener".
    if (builder.listener == null) {
      throw Internal.missingRequiredFields(builder.listener, "listener");
    }
    return new ListenerRegistration(builder.listener, builder.extraBytes, builder.buildUnknownFields());
  }

  @Override
  public ListenerRegistration redact(ListenerRegistration value) {
    // newBuilder starts from the current fields, and clearing unknown fields is the only change
    // made.
    ListenerRegistrationBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
