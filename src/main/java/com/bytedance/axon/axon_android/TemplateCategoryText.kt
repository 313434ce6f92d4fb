/*
 * Holds a keyed text with an optional category and copies all three fields positionally into the
 * proto type.
 */
package com.bytedance.axon.axon_android

data class TemplateCategoryText (
    var key: String,
    var text: String,
    var category: String?,
) {
    fun into(): axon.proto.TemplateCategoryText {
        return axon.proto.TemplateCategoryText(
            key,
            text,
            category,
        )
    }
}
