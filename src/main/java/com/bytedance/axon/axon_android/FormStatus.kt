/*
 * Records whether a form is pending, submitted or skipped, with the same proto and integer
 * mappings as the other serialized enums here. intoInt and fromInt use codes 0 to 2 in declaration
 * order.
 */
package com.bytedance.axon.axon_android

/**
 * 表单状态（用于序列化）
 */
public enum class FormStatus {
  Pending,
  Submitted,
  Skipped;
  public fun `into`(): `axon`.`proto`.`FormStatus` {
    return when(this) {
      Pending -> {
        axon.proto.FormStatus.VAR_FORM_STATUS_PENDING
      }
      Submitted -> {
        axon.proto.FormStatus.VAR_FORM_STATUS_SUBMITTED
      }
      Skipped -> {
        axon.proto.FormStatus.VAR_FORM_STATUS_SKIPPED
      }
    }
  }
  public fun `intoInt`(): Int {
    return when(this) {
      Pending -> {
        0
      }
      Submitted -> {
        1
      }
      Skipped -> {
        2
      }
    }
  }
  public companion object {
    @JvmStatic
    public fun `fromInt`(value: Int): FormStatus {
      // Any other code throws a RuntimeException, so fromInt(intoInt(s)) gives s back for each of
      // the three states.
      return when(value) {
        0 -> Pending
        1 -> Submitted
        2 -> Skipped
        else -> throw RuntimeException("Unmatched primitive enum value: FormStatus with ")
      }
    }

  }
}
