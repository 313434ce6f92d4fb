/*
 * Says which slot of a form field value is in use, and maps each kind both to its proto enum
 * constant and to a fixed integer code. fromInt reverses intoInt, so the codes 0 to 4 must stay
 * the same in both when-expressions.
 */
package com.bytedance.axon.axon_android

/**
 * 表单字段值类型（用于序列化）
 */
public enum class FormFieldValueKind {
  /**
   * 字符串
   */
  String,
  /**
   * 数字
   */
  Number,
  /**
   * 浮点数
   */
  Float,
  /**
   * 字符串数组
   */
  StringArray,
  /**
   * 可排序项列表
   */
  SortableItems;
  public fun `into`(): `axon`.`proto`.`FormFieldValueKind` {
    return when(this) {
      String -> {
        axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING
      }
      Number -> {
        axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_NUMBER
      }
      Float -> {
        axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_FLOAT
      }
      StringArray -> {
        axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING_ARRAY
      }
      SortableItems -> {
        axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_SORTABLE_ITEMS
      }
    }
  }
  /**
   * Codes follow declaration order. For example, Float gives 2, and fromInt(2) gives Float back.
   */
  public fun `intoInt`(): Int {
    return when(this) {
      String -> {
        0
      }
      Number -> {
        1
      }
      Float -> {
        2
      }
      StringArray -> {
        3
      }
      SortableItems -> {
        4
      }
    }
  }
  public companion object {
    @JvmStatic
    public fun `fromInt`(value: Int): FormFieldValueKind {
      // Any integer outside 0..4, such as 5 or -1, throws a RuntimeException instead of falling
      // back to a default kind.
      return when(value) {
        0 -> String
        1 -> Number
        2 -> Float
        3 -> StringArray
        4 -> SortableItems
        else -> throw RuntimeException("Unmatched primitive enum value: FormFieldValueKind with ")
      }
    }

  }
}
