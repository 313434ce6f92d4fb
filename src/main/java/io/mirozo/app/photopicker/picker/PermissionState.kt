package io.mirozo.app.photopicker.picker

/**
 * The picker's view of the photo permission: Unknown until the first check or request answers.
 */
enum class PermissionState {
    Unknown,
    Granted,
    Denied,
    PermanentlyDenied,
}
