/*
 * Models a file tree as a closed hierarchy in which files carry their text content and folders
 * hold a list of child nodes, each node having a name and a path.
 */
package io.mirozo.app.home.setting.personalization

sealed class FileTreeNode {
    abstract val name: String
    abstract val path: String

    data class File(
        override val name: String,
        override val path: String,
        val content: String
    ) : FileTreeNode()

    data class Folder(
        override val name: String,
        override val path: String,
        val children: List<FileTreeNode>
    ) : FileTreeNode()
}
