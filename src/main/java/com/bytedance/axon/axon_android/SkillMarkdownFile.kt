/*
 * Holds a skill Markdown file's name and text, and into() builds the axon.proto form from both
 * fields.
 */
package com.bytedance.axon.axon_android

/**
 * 技能 Markdown 文件
 */
data class SkillMarkdownFile(
    /**
     * 文件名
     */
    var fileName: String,
    /**
     * 文件内容
     */
    var content: String
) {
    fun into(): axon.proto.SkillMarkdownFile  {
        return axon.proto.SkillMarkdownFile(fileName, content)
    }
}
