/*
 * Converts ListClawsFuncReturn to and from protobuf bytes. It pairs a required ListClawsResponse
 * at tag 1 with an optional byte string at tag 255. decode hands tag 1 to the response's own
 * adapter, keeps any other tag as an unknown field, and fails if tag 1 never arrived. encode and
 * encodedSize follow the same field order and guards, with the unknown bytes last.
 */
package app.proto.codec;

import axon.proto.ListClawsFuncReturn;
import axon.proto.ListClawsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ListClawsReturnAdapter extends ProtoAdapter<ListClawsFuncReturn> {
  public ListClawsReturnAdapter(FieldEncoding fieldEncoding,
      Class<ListClawsFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public ListClawsFuncReturn decode(ProtoReader reader) throws IOException {
    ListClawsReturnBuilder builder = new ListClawsReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // The nested adapter reads only inside the length prefix of tag 1. A repeated tag 1
        // replaces the previous response.
        case 1: builder.ret = ListClawsResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The message must be fully read before the check below, since tag 1 may follow tag 255.
    reader.endMessage(token);
    // "ret" is a required field.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    // The constructor receives ret, which is non-null at this point, along with the possibly null
    // moltenCtx.
    return new ListClawsFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, ListClawsFuncReturn value) throws IOException {
    // ret is written first with no guard, then the optional tag 255, then the unknown bytes.
    ListClawsResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ListClawsFuncReturn value) {
    // The tag-255 term includes a two-byte key, since 255*8+2 = 2042 does not fit in one varint
    // byte.
    return ListClawsResponse.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public ListClawsFuncReturn redact(ListClawsFuncReturn value) {
    ListClawsReturnBuilder builder = value.newBuilder();
    // The response and the byte string stay as they are; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
