/*
 * Lists form field kinds and maps each one both to the proto enum and to an Int code, and fromInt
 * reverses intoInt. The Int codes follow declaration order from 0 to 6, so adding or reordering a
 * constant means changing intoInt and fromInt together.
 */
package com.bytedance.axon.axon_android

enum class FormFieldKind {
    Text,
    Textarea,
    Number,
    SingleSelect,
    MultiSelect,
    SortableList,
    Other,
    ;

    fun into(): axon.proto.FormFieldKind = when (this) {
        Text -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_TEXT
        Textarea -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_TEXTAREA
        Number -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_NUMBER
        SingleSelect -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_SINGLE_SELECT
        MultiSelect -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_MULTI_SELECT
        SortableList -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_SORTABLE_LIST
        Other -> axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_OTHER
    }

    /**
     * For example, MultiSelect gives 4, and fromInt(4) gives MultiSelect back.
     */
    fun intoInt(): Int = when (this) {
        Text -> 0
        Textarea -> 1
        Number -> 2
        SingleSelect -> 3
        MultiSelect -> 4
        SortableList -> 5
        Other -> 6
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): FormFieldKind = when (value) {
            0 -> Text
            1 -> Textarea
            2 -> Number
            3 -> SingleSelect
            4 -> MultiSelect
            5 -> SortableList
            6 -> Other
            else -> throw RuntimeException("Unmatched primitive enum value: FormFieldKind with ")
        }
    }
}
