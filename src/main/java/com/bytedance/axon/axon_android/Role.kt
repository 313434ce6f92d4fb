/*
 * Chat message role with three fixed mappings: into() gives the proto constant, intoInt() gives 0
 * or 1, and fromInt() converts back from those integers.
 */
package com.bytedance.axon.axon_android

enum class Role {
    User,
    Assistant;

    fun into(): axon.proto.Role {
        return when(this) {
            User -> axon.proto.Role.VAR_ROLE_USER
            Assistant -> axon.proto.Role.VAR_ROLE_ASSISTANT
        }
    }

    fun intoInt(): Int {
        return when(this) {
            User -> 0
            Assistant -> 1
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): Role {
            // Integers other than 0 and 1 throw RuntimeException.
            return when(value) {
                0 -> User
                1 -> Assistant
                else -> throw RuntimeException("Unmatched primitive enum value: Role with ")
            }
        }
    }
}
