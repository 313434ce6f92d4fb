/*
 * Builds lazy-list content from file groups. When invoked with a LazyListScope, it emits one
 * header item per group. When that group's value in the shared expansion map is true, it also
 * emits one item per file, drawn through fileGroupItem. The same map is handed to every header.
 */
package io.mirozo.app.home.filelist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateMap
import io.mirozo.app.home.ui.data.UiFileAttachment

/** Fills a lazy list with a header per file group and, for expanded groups, their files. */
class FileGroupListBuilder(
    val groups: List<FileGroupEntry>,
    val expandedState: SnapshotStateMap<*, *>,
    val tag: String,
    val itemContent: (UiFileAttachment) -> Unit
) : (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        (param1 as LazyListScope).apply {
            for (group in groups) {
                // A missing or non-true value counts as collapsed, so a group shows its files only
                // when the map holds exactly true for its type.
                val isExpanded = expandedState[group.fileGroupType] == true

                // For a group type named X the key is header_X, which keeps header keys stable
                // across rebuilds.
                item(
                    key = "header_${group.fileGroupType.name}"
                ) {
                    fileListHeader(group, isExpanded, expandedState)
                }
                if (isExpanded) {
                    // Keys come from FileListCallback kind 1, as type name, underscore, path.
                    // Paths must therefore be unique within a group, since lazy lists reject
                    // duplicate keys.
                    items(
                        items = group.files,
                        key = FileListCallback(group, 1) as (UiFileAttachment) -> Any
                    ) { file ->
                        fileGroupItem(file, tag, itemContent)
                    }

                }
            }
        }
        return Unit
    }
}
