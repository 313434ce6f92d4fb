/*
 * Holds one form's data and converts it, including nested fields and status, to the axon.proto
 * form type.
 */
package com.bytedance.axon.axon_android

/**
 * 表单数据
 */
data class AxonFormData constructor(
    var id: String,
    var formType: String,
    var fields: List<AxonFormField>,
    var status: FormStatus
) {
    /**
     * Each field and the status convert through their own into(), so conversion recurses; an empty
     * field list maps to an empty list.
     */
    fun into(): axon.proto.AxonFormData = axon.proto.AxonFormData(
        this.id,
        this.formType,
        this.fields.map { it.into() },
        this.status.into(),
)
}
