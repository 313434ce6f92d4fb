/*
 * Converts FuncReturnListGatewayMessages to and from protobuf bytes. The message holds a required
 * ListGatewayMessagesResponse at tag 1 and an optional byte string at tag 255. decode fills a
 * ListGatewayMessagesReturnBuilder, keeps unknown tags raw, and checks that tag 1 was seen only
 * after the message has ended. encode and encodedSize must agree byte for byte, because a message
 * nested in another is preceded by this size as its length prefix.
 */
package app.proto.codec;

import axon.proto.FuncReturnListGatewayMessages;
import axon.proto.ListGatewayMessagesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ListGatewayMessagesReturnAdapter extends ProtoAdapter<FuncReturnListGatewayMessages> {
  public ListGatewayMessagesReturnAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnListGatewayMessages> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnListGatewayMessages decode(ProtoReader reader) throws IOException {
    ListGatewayMessagesReturnBuilder builder = new ListGatewayMessagesReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // The response is decoded by its own adapter within its length prefix. If tag 1 repeats,
        // the last response read is kept.
        case 1: builder.ret = ListGatewayMessagesResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          // An unknown tag is stored with its wire type, so encode can write its original bytes
          // back.
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // "ret" is a required field.
    if (builder.ret == null) {
      // Decoding fails at this point when tag 1 never appeared in the message.
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    // Built directly from the builder's fields plus the collected unknown fields.
    return new FuncReturnListGatewayMessages(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnListGatewayMessages value) throws IOException {
    ListGatewayMessagesResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    // Tag 255 is written only when present. Its key alone takes 2 bytes (2042 as a varint).
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnListGatewayMessages value) {
    // For example, a 10-byte response with no moltenCtx gives 1 key byte + 1 length byte + 10 data
    // bytes = 12.
    return ListGatewayMessagesResponse.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FuncReturnListGatewayMessages redact(FuncReturnListGatewayMessages value) {
    ListGatewayMessagesReturnBuilder builder = value.newBuilder();
    // Only unknown fields are removed; the response and the byte string are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
