/*
 * Serializes SkillMarkdownFile, a file name at tag 1 and content at tag 2, to and from protobuf
 * bytes. decode walks the tags into a SkillMarkdownFileBuilder and returns the result of its
 * build(). encode writes both strings and then any preserved unknown fields, and encodedSize adds
 * up the same pieces. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.SkillMarkdownFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkillMarkdownFileAdapter extends ProtoAdapter {
  public SkillMarkdownFileAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    SkillMarkdownFileBuilder skillMarkdownFileBuilder = new SkillMarkdownFileBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // Tag -1 means the message is exhausted, and endMessage must close it before build so the
      // reader is positioned just after this message.
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            skillMarkdownFileBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            skillMarkdownFileBuilder.content = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          skillMarkdownFileBuilder.fileName = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return skillMarkdownFileBuilder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    SkillMarkdownFile skillMarkdownFile = (SkillMarkdownFile) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, skillMarkdownFile.file_name);
    protoAdapter.encodeWithTag(protoWriter, 2, skillMarkdownFile.content);
    protoWriter.writeBytes(skillMarkdownFile.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    SkillMarkdownFile skillMarkdownFile = (SkillMarkdownFile) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    // Every field that encode writes must be counted here, because a length-delimited message's
    // size is written ahead of its bytes; a file_name of "a.md" contributes 1 key byte, 1 length
    // byte and 4 content bytes, 6 in all.
    return skillMarkdownFile.unknownFields().size() + protoAdapter.encodedSizeWithTag(2, skillMarkdownFile.content) + protoAdapter.encodedSizeWithTag(1, skillMarkdownFile.file_name);
  }

  @Override
  public Object redact(Object value) {
    SkillMarkdownFileBuilder builder = ((SkillMarkdownFile) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
