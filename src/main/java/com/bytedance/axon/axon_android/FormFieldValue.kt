/*
 * Holds one form field's value as a kind tag, one nullable slot for each scalar kind and two
 * lists. into() builds the matching axon.proto.FormFieldValue, converting the kind and every
 * sortable item through their own into() methods.
 */
package com.bytedance.axon.axon_android

public data class FormFieldValue(
    /**
     * 值类型
     */
    public var `kind`: FormFieldValueKind,
    /**
     * 当 kind=String 时的值
     */
    public var `stringValue`: String?,
    /**
     * 当 kind=Number 时的值
     */
    public var `numberValue`: Long?,
    /**
     * 当 kind=Float 时的值
     */
    public var `floatValue`: Double?,
    /**
     * 当 kind=StringArray 时的值
     */
    public var `stringArray`: List<String>,
    /**
     * 当 kind=SortableItems 时的值
     */
    public var `sortableItems`: List<SortableItem>,
)
{
    /**
     * Arguments go in by position, so their order must match the proto constructor. Slots that
     * kind does not select are passed through as they are.
     */
    public fun `into`(): `axon`.`proto`.`FormFieldValue` {
        return `axon`.`proto`.FormFieldValue(
            this.`kind`.into(),
            this.`stringValue`,
            this.`numberValue`,
            this.`floatValue`,
            this.`stringArray`,
            this.`sortableItems`.map{it.into()}
        )
    }
}
