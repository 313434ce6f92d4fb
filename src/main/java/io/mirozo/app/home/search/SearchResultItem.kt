/*
 * Holds one search hit, copied field by field from the native SearchResult. It also offers checks
 * on the entity type code, where 0 marks an object and 1 marks a message.
 */
package io.mirozo.app.home.search

import com.bytedance.axon.axon_android.SearchResult

data class SearchResultItem(
    val taskToken: String?,
    val messageId: String?,
    val title: String?,
    val entityType: Int,  // 0: obj, 1: message
    val text: String?,
    val url: String?,
    val subType: Int?,
    val objType: Int?,
    val ownerName: String?,
    val createTime: Long?,
    val updateTime: Long?
) {
    companion object {
        const val ENTITY_TYPE_OBJ = 0
        const val ENTITY_TYPE_MESSAGE = 1

        /**
         * Maps each field one to one and changes no values; the only renaming is that the result's
         * token becomes taskToken.
         */
        fun fromRust(result: SearchResult): SearchResultItem {
            return SearchResultItem(
                taskToken = result.token,
                messageId = result.messageId,
                title = result.title,
                entityType = result.entityType,
                text = result.text,
                url = result.url,
                subType = result.subType,
                objType = result.objType,
                ownerName = result.ownerName,
                createTime = result.createTime,
                updateTime = result.updateTime
            )
        }
    }

    /**
     * Any entityType other than 0 or 1 makes both this check and isObjType return false.
     */
    val isMessageType: Boolean get() = entityType == ENTITY_TYPE_MESSAGE
    val isObjType: Boolean get() = entityType == ENTITY_TYPE_OBJ
}
