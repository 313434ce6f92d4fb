/*
 * Pairs a form ID with field values keyed by string, converting every value to proto and keeping
 * its key.
 */
package com.bytedance.axon.axon_android

public data class FormSubmissionRequest(
    /**
     * 表单 ID
     */
    public var `formId`: String,
    /**
     * 表单值
     */
    public var `values`: Map<String, FormFieldValue>,
)
{
    public fun `into`(): `axon`.`proto`.`FormSubmissionRequest` {
        return `axon`.`proto`.FormSubmissionRequest(
            this.`formId`,
            this.`values`.mapValues{`it`.value.into()}
        )
    }
}
