/*
 * Describes one selectable option of a form field and converts it to the axon.proto option type.
 */
package com.bytedance.axon.axon_android

/**
 * 表单项选项
 */
data class AxonFormFieldOption constructor(
    var label: String,
    var desc: String?,
    var metadata: PaletteMetadata?
) {
    /**
     * A null metadata stays null through the safe call; otherwise it converts through its own
     * into().
     */
    fun into(): axon.proto.AxonFormFieldOption = axon.proto.AxonFormFieldOption(
        this.label,
        this.desc,
        this.metadata?.into()
    )
}
