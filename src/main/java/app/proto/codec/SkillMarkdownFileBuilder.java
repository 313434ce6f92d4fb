/*
 * Builds a SkillMarkdownFile from a file name and its content, both required. Build throws naming
 * whichever is null, and accepts an empty content string because only null is tested.
 */
package app.proto.codec;

import axon.proto.SkillMarkdownFile;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkillMarkdownFileBuilder extends Message.Builder<SkillMarkdownFile, SkillMarkdownFileBuilder> {
  public String fileName;

  public String content;

  @Override
  public final SkillMarkdownFile build() {
    if (fileName == null || content == null) {
      throw Internal.missingRequiredFields(fileName, "file_name", content, "content");
    }
    return new SkillMarkdownFile(fileName, content, buildUnknownFields());
  }
}
