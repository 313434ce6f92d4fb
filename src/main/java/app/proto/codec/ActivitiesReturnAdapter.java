/*
 * Converts a message holding a required profile-activities response (tag 1) and an optional byte
 * blob (tag 255) to and from the protobuf wire format through Wire's ProtoAdapter hooks. decode
 * reads tags until the message ends and routes each known tag into a builder. It keeps any other
 * tag as an unknown field, then rejects a message that lacks tag 1. encode and encodedSize cover
 * the same fields in the same order, so the length prefix an enclosing message writes matches the
 * bytes encode emits.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileActivitiesFuncReturn;
import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ActivitiesReturnAdapter extends ProtoAdapter<GetAnyClawProfileActivitiesFuncReturn> {
  public ActivitiesReturnAdapter(FieldEncoding fieldEncoding,
      Class<GetAnyClawProfileActivitiesFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final GetAnyClawProfileActivitiesFuncReturn decode(ProtoReader reader) throws IOException {
    GetAnyClawProfileActivitiesFuncReturnBuilder builder = new GetAnyClawProfileActivitiesFuncReturnBuilder();
    final long token = reader.beginMessage();
    // nextTag yields -1 once the bytes opened by beginMessage are used up; a tag seen twice
    // overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = GetAnyClawProfileActivitiesResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unknown tags are decoded raw according to their wire type and kept, so encode can write
        // them back unchanged.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // "ret" is a required field
    GetAnyClawProfileActivitiesResponse ret = builder.ret;
    // An absent tag 1 makes decode throw instead of returning a message whose ret is null.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new GetAnyClawProfileActivitiesFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, GetAnyClawProfileActivitiesFuncReturn value) throws IOException {
    GetAnyClawProfileActivitiesResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    // The tag-255 key takes two varint bytes (255<<3|2 = 2042), and the field is left out entirely
    // when null.
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(GetAnyClawProfileActivitiesFuncReturn value) {
    return GetAnyClawProfileActivitiesResponse.ADAPTER.encodedSizeWithTag(1, value.ret)
         + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
         + value.unknownFields().size();
  }

  @Override
  public GetAnyClawProfileActivitiesFuncReturn redact(GetAnyClawProfileActivitiesFuncReturn value) {
    GetAnyClawProfileActivitiesFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
