/*
 * Encodes and decodes ClientLogRequestParams in protobuf wire format: a required item message
 * under tag 1, optional _molten_ctx bytes under tag 255, and unrecognised fields kept as raw
 * unknown fields. encodedSize and encode list the same fields in the same order, so the size
 * matches the written bytes. decode fills a ClientLogRequestBuilder and checks item only at the
 * end, and redact reuses that builder to drop unknown fields.
 */
package app.proto.codec;

import axon.proto.ClientLogItem;
import axon.proto.ClientLogRequestParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ClientLogItemParamsAdapter extends ProtoAdapter<ClientLogRequestParams> {
  public ClientLogItemParamsAdapter(FieldEncoding fieldEncoding, Class<ClientLogRequestParams> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(ClientLogRequestParams value) {
    // Tag 255 needs a two-byte key ((255 << 3) | 2 = 2042), so a 3-byte _molten_ctx adds 2 + 1 + 3
    // = 6 bytes.
    return ClientLogItem.ADAPTER.encodedSizeWithTag(1, value.item)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, ClientLogRequestParams value) throws IOException {
    ClientLogItem.ADAPTER.encodeWithTag(writer, 1, value.item);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public ClientLogRequestParams decode(ProtoReader reader) throws IOException {
    ClientLogRequestBuilder builder = new ClientLogRequestBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
    // in the builder.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.item = ClientLogItem.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Unrecognised tags are kept with their wire encoding so encode can write them back
          // unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Checked after the loop because item may arrive at any position; input with no tag 1 throws
    // here.
    if(builder.item == null) throw Internal.missingRequiredFields(builder.item, "item");
    return new ClientLogRequestParams(
            builder.item, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public ClientLogRequestParams redact(ClientLogRequestParams value) {
    ClientLogRequestBuilder builder = value.newBuilder();
    // Known fields, including _molten_ctx, are kept; only unknown fields are dropped.
    builder.clearUnknownFields();
    return builder.build();
  }
}
