/*
 * Describes one form field and converts it to the axon.proto field type.
 */
package com.bytedance.axon.axon_android

/**
 * 表单项
 */
data class AxonFormField constructor(
    var caption: String,
    var kind: FormFieldKind,
    var options: List<AxonFormFieldOption>,
    var defaultValues: List<String>,
    var comment: String?,
    var reason: String?,
    var submittedValues: List<String>,
    var variant: String?,
    /** Format of the option text. */
    var optionFormat: String?
) {
    /**
     * Only the kind and the options are converted, through their own into(); the value lists and
     * nullable strings are passed directly, by position, so argument order must match the proto
     * constructor.
     */
    fun into(): axon.proto.AxonFormField = axon.proto.AxonFormField(
        this.caption,
        this.kind.into(),
        this.options.map { it.into() },
        this.defaultValues,
        this.comment,
        this.reason,
        this.submittedValues,
        this.variant,
        this.optionFormat,
)
}
