/*
 * Describes a quick action with optional query and template.
 */
package com.bytedance.axon.axon_android

data class QuickActionItem(
    var itemType: String,
    var id: String,
    var query: RecommendQuery?,
    var template: RecommendTemplate?
) {
    fun into(): axon.proto.QuickActionItem {
        // A null query or template stays null.
        return axon.proto.QuickActionItem(itemType, id, query?.into(), template?.into())
    }
}
