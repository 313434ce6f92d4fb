/*
 * Converts a message holding an optional profile-skills response (tag 1) and an optional byte blob
 * (tag 255) to and from the protobuf wire format through Wire's ProtoAdapter hooks. The nested
 * response is read and written by its own adapter as a length-delimited field. Unlike the
 * activities adapter, this one accepts a missing tag 1 and leaves it null.
 */
package app.proto.codec;

import axon.proto.FuncReturnGetAnyClawProfileSkills;
import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkillsReturnAdapter extends ProtoAdapter<FuncReturnGetAnyClawProfileSkills> {
  public SkillsReturnAdapter(FieldEncoding fieldEncoding, Class<FuncReturnGetAnyClawProfileSkills> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncReturnGetAnyClawProfileSkills decode(ProtoReader reader) throws IOException {
    GetAnyClawProfileSkillsFuncReturnBuilder builder = new GetAnyClawProfileSkillsFuncReturnBuilder();
    final long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag 1 replaces the earlier response instead of merging into it.
        case 1: builder.ret = GetAnyClawProfileSkillsResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The message is built directly from the builder's values, without any required-field check.
    return new FuncReturnGetAnyClawProfileSkills(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, FuncReturnGetAnyClawProfileSkills value) throws IOException {
    if (value.ret != null) GetAnyClawProfileSkillsResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(FuncReturnGetAnyClawProfileSkills value) {
    // Both conditions mirror encode's null checks, so the reported size equals the bytes written.
    return (value.ret != null ? GetAnyClawProfileSkillsResponse.ADAPTER.encodedSizeWithTag(1, value.ret) : 0)
         + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
         + value.unknownFields().size();
  }

  /**
   * Only this message's unknown fields are cleared; the nested response is copied unchanged.
   */
  @Override
  public FuncReturnGetAnyClawProfileSkills redact(FuncReturnGetAnyClawProfileSkills value) {
    GetAnyClawProfileSkillsFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
