/*
 * Holds one loaded page of a template list; into builds the proto form by converting the key and
 * every template.
 */
package com.bytedance.axon.axon_android

data class TemplateListState(
    var key: TemplateListKey,
    var templates: List<Template>,
    var hasMore: Boolean,
    var nextCursor: String?

) {

    fun into() = run {
        val lkey: axon.proto.TemplateListKey = key.into()
        // map keeps the templates in order, and an empty list stays empty.
        val ltemplates: List<axon.proto.Template> = templates.map { it.into() }
        axon.proto.TemplateListState(
            lkey,
            ltemplates,
            hasMore,
            nextCursor,
        )
    }
}
