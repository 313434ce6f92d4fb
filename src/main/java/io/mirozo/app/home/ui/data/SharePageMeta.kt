/*
 * Immutable record of a shared page's identifiers, owners, status, title, source, parent and
 * tenant, compared by all twelve fields.
 */
package io.mirozo.app.home.ui.data

data class SharePageMeta(
    val pageId: String,
    val pageToken: String,
    val creatorId: String,
    val ownerId: String,
    val editorId: String,
    val status: Int,
    val title: String,
    val source: String,
    val parentId: String,
    val parentObjType: String,
    val subType: Int,
    val tenantId: String,
)
