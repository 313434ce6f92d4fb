/*
 * Encodes and decodes ContentParams in protobuf wire format: field 1 carries a required
 * SkillContent and field 255 the optional moltenCtx bytes. decode collects fields in a
 * ContentBuilder regardless of their order and throws naming "content" when field 1 never
 * appeared; encode writes content, then moltenCtx when present, then preserved unknown fields, and
 * encodedSize totals the same parts.
 */
package app.proto.codec;

import axon.proto.ContentParams;
import axon.proto.SkillContent;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SkillContentFuncParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ContentBuilder builder = new ContentBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        builder.content = SkillContent.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    SkillContent skillContent = builder.content;
    if (skillContent != null) {
      return new ContentParams(builder.content, builder.moltenCtx, builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(skillContent, "content");
  }

  @Override
  public final void encode(ProtoWriter writer, Object obj) throws IOException {
    ContentParams params = (ContentParams) obj;
    SkillContent.ADAPTER.encodeWithTag(writer, 1, params.content);
    ByteString byteString = params._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    ContentParams params = (ContentParams) obj;
    int encodedSizeWithTag =
        SkillContent.ADAPTER.encodedSizeWithTag(1, params.content);
    ByteString byteString = params._molten_ctx;
    // The three parts are summed in a different order than encode writes them, which leaves the
    // total unchanged; a 3-byte content on its own yields 1 + 1 + 3 = 5 bytes.
    return params.unknownFields().size() + encodedSizeWithTag
        + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public SkillContentFuncParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped; content and moltenCtx are kept as they are.
    ContentBuilder builder = ((ContentParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
