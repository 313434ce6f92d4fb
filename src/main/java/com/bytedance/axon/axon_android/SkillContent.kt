/*
 * Bundles a skill's main content with its markdown files and converts the whole tree to
 * axon.proto.SkillContent.
 */
package com.bytedance.axon.axon_android

data class SkillContent(
  var skillId: String,
  var skillName: String,
  var markdownFiles: List<SkillMarkdownFile>,
  var mainContent: String,
) {
  fun into(): axon.proto.SkillContent {
    return axon.proto.SkillContent(
      skillId,
      skillName,
      markdownFiles.map {
        it.into()
      },
      mainContent,
    )
  }
}
