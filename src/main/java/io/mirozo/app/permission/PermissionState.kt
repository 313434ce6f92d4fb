package io.mirozo.app.permission

/**
 * Represents the current state of a permission request.
 *
 * This sealed class provides a type-safe way to handle different permission states:
 * - [Granted]: Permission has been granted by the user
 * - [Denied]: Permission was denied but can be requested again
 * - [PermanentlyDenied]: Permission was permanently denied and must be enabled from Settings
 */
sealed class PermissionState {
    /**
     * Permission is granted.
     */
    data object Granted : PermissionState()

    /**
     * Permission is denied but not permanently.
     * The user can request it again, and we should show a rationale if available.
     */
    data object Denied : PermissionState()

    /**
     * Permission is permanently denied.
     * The user must go to Settings to enable it manually.
     */
    data object PermanentlyDenied : PermissionState()

    /**
     * Check if this state represents a granted permission.
     */
    val isGranted: Boolean
        get() = this is Granted

    /**
     * Check if this state represents a permanent denial.
     */
    val needsSettingsGuidance: Boolean
        get() = this is PermanentlyDenied
}
