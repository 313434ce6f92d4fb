/*
 * Pairs a template id with an optional Template and builds the protobuf form, leaving the template
 * field null when templateStruct is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendTemplate as RecommendTemplatePb

data class RecommendTemplate(
    var templateId: String,
    var templateStruct: Template?

) {
    fun into(): RecommendTemplatePb = RecommendTemplatePb(
        templateId,
        templateStruct?.into()

    )
}
