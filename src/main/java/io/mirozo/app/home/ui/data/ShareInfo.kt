/*
 * Holds a page's share metadata, status and mode, with workspace sharing off by default.
 */
package io.mirozo.app.home.ui.data

data class ShareInfo(
    val pageMeta: SharePageMeta,
    val shareStatus: ShareStatus,
    val shareMode: ShareMode,
    val allowWorkspace: Boolean = false
)
