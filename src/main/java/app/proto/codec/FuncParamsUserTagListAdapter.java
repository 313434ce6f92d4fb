/*
 * Serializes FuncParamsUserTagList with Wire: a required GetUserTagListResponse at tag 1 and
 * optional context bytes at tag 255, with any remaining tags preserved as unknown fields.
 * encodedSize and encode walk the same fields in the same order and decode mirrors them, so a
 * field added to one of the three methods must be added to all.
 */
package app.proto.codec;

import axon.proto.FuncParamsUserTagList;
import axon.proto.GetUserTagListResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsUserTagListAdapter extends ProtoAdapter<FuncParamsUserTagList> {
  public FuncParamsUserTagListAdapter(FieldEncoding fieldEncoding, Class<FuncParamsUserTagList> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsUserTagList value) {
    // With no context and no unknown fields the size is just the response's tagged size.
    return GetUserTagListResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsUserTagList value) throws IOException {
    GetUserTagListResponse.ADAPTER.encodeWithTag(writer, 1, value.response);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsUserTagList decode(ProtoReader reader) throws IOException {
    UserTagListParamsBuilder builder = new UserTagListParamsBuilder();
    long token = reader.beginMessage();
    // Each iteration consumes one field; a second tag 1 replaces the first response rather than
    // merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.response = GetUserTagListResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Validation happens after endMessage; a missing response throws an error naming response
    // instead of returning a partial message.
    if (builder.response == null) {
      throw Internal.missingRequiredFields(builder.response, "response");
    }
    return new FuncParamsUserTagList(builder.response, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsUserTagList redact(FuncParamsUserTagList value) {
    // Redaction clears unknown fields and leaves the response and context unchanged.
    UserTagListParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
