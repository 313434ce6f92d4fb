/*
 * Converts category texts to the proto response, mapping each entry through into() in order.
 */
package com.bytedance.axon.axon_android

data class TemplateCategoryTextsResponse (
    var templates: List<TemplateCategoryText>,
) {
    fun into(): axon.proto.TemplateCategoryTextsResponse {
        return axon.proto.TemplateCategoryTextsResponse(
            templates.map { it.into() },
        )
    }
}
