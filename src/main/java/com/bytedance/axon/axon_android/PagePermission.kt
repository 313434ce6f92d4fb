/*
 * Maps the three page permission levels to their protobuf enum values and to the integers 0 to 2,
 * and back from integers. fromInt undoes intoInt, so a level survives a round trip through an
 * integer.
 */
package com.bytedance.axon.axon_android

import axon.proto.PagePermission as VarPagePermission

enum class PagePermission {
    NoPermission,
    Read,
    Edit,
    ;
    fun into(): VarPagePermission {
        return when (this) {
            NoPermission -> VarPagePermission.VAR_PAGE_PERMISSION_NO_PERMISSION
            Read -> VarPagePermission.VAR_PAGE_PERMISSION_READ
            Edit -> VarPagePermission.VAR_PAGE_PERMISSION_EDIT
        }
    }
    fun intoInt(): Int {
        return when (this) {
            NoPermission -> 0
            Read -> 1
            Edit -> 2
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(intVal: Int): PagePermission {
            // An integer outside 0 to 2, such as 3, throws a RuntimeException instead of falling
            // back to a level.
            return when(intVal) {
                0 -> NoPermission
                1 -> Read
                2 -> Edit
                else -> throw RuntimeException("Unmatched primitive enum value: PagePermission with ")
            }
        }
    }
}
