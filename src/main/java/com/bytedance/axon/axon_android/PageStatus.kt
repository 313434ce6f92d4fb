/*
 * Converts the three page states to and from the protobuf enum and the integers 0 to 2. fromInt is
 * the inverse of intoInt.
 */
package com.bytedance.axon.axon_android

import axon.proto.PageStatus as VarPageStatus

/**
 * PageStatus - Page Status
 */
enum class PageStatus {
    Empty,
    Creating,
    Updating,
    ;
    fun into(): VarPageStatus {
        return when (this) {
            Empty -> VarPageStatus.VAR_PAGE_STATUS_EMPTY
            Creating -> VarPageStatus.VAR_PAGE_STATUS_CREATING
            Updating -> VarPageStatus.VAR_PAGE_STATUS_UPDATING
        }
    }
    fun intoInt(): Int {
        return when (this) {
            Empty -> 0
            Creating -> 1
            Updating -> 2
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(intVal: Int): PageStatus {
            // An unknown integer, such as -1 or 3, throws a RuntimeException instead of being
            // mapped to Empty.
            return when(intVal) {
                0 -> Empty
                1 -> Creating
                2 -> Updating
                else -> throw RuntimeException("Unmatched primitive enum value: PageStatus with ")
            }
        }
    }
}
