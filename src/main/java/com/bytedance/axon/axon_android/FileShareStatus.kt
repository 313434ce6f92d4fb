/*
 * Maps share visibility between this enum, integer codes 0 to 2 and the same-named proto
 * constants; fromInt and intoInt are inverses.
 */
package com.bytedance.axon.axon_android

public enum class FileShareStatus {
    SharePublic,
    SharePrivate,
    ShareWorkspace;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): FileShareStatus {
            // Codes other than 0, 1 or 2 throw a RuntimeException, since there is no default
            // status.
            return when(value) {
                0 -> SharePublic
                1 -> SharePrivate
                2 -> ShareWorkspace
                else -> throw RuntimeException("Unmatched primitive enum value: FileShareStatus with ")
            }
        }
    }

    fun into(): axon.proto.FileShareStatus {
        return when(this) {
            SharePublic -> axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PUBLIC
            SharePrivate -> axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PRIVATE
            ShareWorkspace -> axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_WORKSPACE
        }
    }

    fun intoInt(): Int {
        // A new constant needs a branch here and in into to build, but fromInt rejects its code
        // until a branch is added there too.
        return when(this) {
            SharePublic -> 0
            SharePrivate -> 1
            ShareWorkspace -> 2
        }
    }
}
