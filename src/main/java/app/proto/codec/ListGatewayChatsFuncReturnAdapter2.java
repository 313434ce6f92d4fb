/*
 * Converts FuncReturnListGatewayChats to and from protobuf bytes, with an optional
 * ListGatewayChatsResponse in field 1 and an optional byte string in field 255. decode loops until
 * the reader reports the end, keeps unmatched tags as unknown fields and builds the message
 * without checking that any field arrived. encode writes only non-null fields and then the unknown
 * bytes, matching the total from encodedSize.
 */
package app.proto.codec;

import axon.proto.FuncReturnListGatewayChats;
import axon.proto.ListGatewayChatsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ListGatewayChatsFuncReturnAdapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnChatsBuilder builder = new FuncReturnChatsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        // A repeated tag 1 replaces the earlier nested response instead of merging with it.
        builder.chatsResponse = ListGatewayChatsResponse.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    // The message is constructed from the builder's fields together with the collected unknown
    // fields.
    return new FuncReturnListGatewayChats(builder.chatsResponse, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object objValue) throws IOException {
    FuncReturnListGatewayChats value = (FuncReturnListGatewayChats) objValue;
    ListGatewayChatsResponse listGatewayChatsResponse = value.ret;
    if (listGatewayChatsResponse != null) {
      ListGatewayChatsResponse.ADAPTER.encodeWithTag(writer, 1, listGatewayChatsResponse);
    }
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object objValue) {
    FuncReturnListGatewayChats value = (FuncReturnListGatewayChats) objValue;
    ListGatewayChatsResponse listGatewayChatsResponse = value.ret;
    int i = 0;
    // The nested response is measured with its tag and length prefix; a null response adds 0.
    int encodedSizeWithTag = (listGatewayChatsResponse != null ? ListGatewayChatsResponse.ADAPTER.encodedSizeWithTag(1, listGatewayChatsResponse) : 0) + 0;
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    // Example: no response, 4 bytes in field 255 and no unknown fields give 2 key bytes, 1 length
    // byte and 4 data bytes, so 7.
    return value.unknownFields().size() + encodedSizeWithTag + i;
  }

  public ListGatewayChatsFuncReturnAdapter2(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnChatsBuilder builder = ((FuncReturnListGatewayChats) value).newBuilder();
    // Only unknown fields are cleared; the chats response and the field-255 bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
