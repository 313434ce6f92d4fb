/*
 * Moves a skill-list return message between objects and protobuf bytes. decode collects fields
 * into a SkillListReturnBuilder, keeps unrecognized tags as unknown fields, and only then insists
 * that ret was seen. encode writes ret, then the context if present, then the unknown bytes.
 * encodedSize sums the same three parts, so a writer sized from it matches what encode emits.
 */
package app.proto.codec;

import axon.proto.FuncReturnSkillList;
import axon.proto.SkillListResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncReturnSkillList. Tag 1 holds a required SkillListResult and tag 255
 * holds optional bytes.
 */
public final
class SkillListReturnAdapter extends ProtoAdapter<FuncReturnSkillList> {
  public SkillListReturnAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnSkillList decode(ProtoReader reader) throws IOException {
    SkillListReturnBuilder builder = new SkillListReturnBuilder();
    long token = reader.beginMessage();
    // nextTag yields -1 at the end of this message, which ends the loop.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A second tag-1 field replaces the first.
        case 1: builder.ret = SkillListResult.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = BYTES.decode(reader); break;
        default: {
          // Unknown fields are read by their raw wire encoding and retained for re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // This check runs after endMessage, so ret may appear after tag 255. An input without tag 1
    // throws, naming "ret".
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnSkillList(
        builder.ret,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnSkillList value) throws IOException {
    // ret is written with no null check here because it is required, as decode enforces.
    SkillListResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnSkillList value) {
    int size = 0;
    size += SkillListResult.ADAPTER.encodedSizeWithTag(1, value.ret);
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      // A 10-byte context adds 13 bytes: two for the tag-255 key (2042 as a varint), one for the
      // length and ten of data.
      size += BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncReturnSkillList redact(FuncReturnSkillList value) {
    // Only unknown fields are cleared; ret and context are kept unchanged.
    SkillListReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
