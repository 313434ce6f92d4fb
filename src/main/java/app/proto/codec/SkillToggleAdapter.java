/*
 * Converts SkillToggle to and from wire bytes. decode fills a SkillToggleBuilder tag by tag and
 * then calls its build(), so the required-field rules are the ones that builder applies. encode
 * writes skill id, enabled, callback, the optional context and then the unknown fields, and
 * encodedSize adds up the same parts in the same order.
 */
package app.proto.codec;

import axon.proto.SkillToggle;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for SkillToggle. Tag 1 is the skill id string, 2 is enabled, 3 is a
 * nested callback message and 255 is the context bytes.
 */
public final class SkillToggleAdapter extends ProtoAdapter {
  public SkillToggleAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    // Fields are set on the builder as their tags arrive, so the order of fields on the wire does
    // not matter.
    SkillToggleBuilder builder = new SkillToggleBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.skillId = STRING.decode(reader);
          break;
        case 2:
          // A later tag 2 overwrites an earlier one, so the last value read wins.
          builder.enabled = BOOL.decode(reader);
          break;
        case 3:
          // The callback is a nested message decoded by its own adapter from its length-delimited
          // bytes.
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.context = BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          // Unrecognized tags are kept so a re-encode writes them back after the known fields.
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The scope is closed before build() runs, so a build failure cannot leave the reader inside
    // this message.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    SkillToggle source = (SkillToggle) value;
    STRING.encodeWithTag(writer, 1, source.skill_id);
    BOOL.encodeWithTag(writer, 2, source.enabled);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, source.callback);
    // The context is written only when present; encodedSize uses the same condition so the size
    // stays equal to the output.
    if (source._molten_ctx != null) {
        BYTES.encodeWithTag(writer, 255, source._molten_ctx);
    }
    writer.writeBytes(source.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    SkillToggle source = (SkillToggle) value;
    int size = 0;
    size += STRING.encodedSizeWithTag(1, source.skill_id);
    // A set bool with tag 2 costs 2 bytes: a one-byte key and a one-byte value.
    size += BOOL.encodedSizeWithTag(2, source.enabled);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, source.callback);
    size += source._molten_ctx != null ? BYTES.encodedSizeWithTag(255, source._molten_ctx) : 0;
    size += source.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // The copy keeps skill id, enabled, callback and context; only unknown fields are removed.
    SkillToggleBuilder builder = ((SkillToggle) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
