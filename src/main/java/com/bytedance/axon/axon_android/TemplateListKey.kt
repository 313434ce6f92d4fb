/*
 * Holds the key for one template list query and converts it to its proto form with into.
 */
package com.bytedance.axon.axon_android

data class TemplateListKey(
    var subType: TemplateSubType?,
    var category: Int?,
    var isGlobal: Boolean

) {

    fun into() = run {
        // A null subType stays null in the proto; otherwise it is converted first.
        val lsubType: axon.proto.TemplateSubType? = subType?.into()
        axon.proto.TemplateListKey(
            lsubType,
            category,
            isGlobal,
        )
    }
}
