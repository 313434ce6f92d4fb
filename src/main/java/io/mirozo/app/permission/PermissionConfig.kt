package io.mirozo.app.permission

/**
 * Configuration for permission handling.
 *
 * @property permission The Android permission string (e.g., Manifest.permission.CAMERA)
 * @property rationaleTitle Title for the rationale dialog
 * @property rationaleMessage Message explaining why the permission is needed
 * @property settingsTitle Title for the settings navigation dialog
 * @property settingsMessage Message explaining how to grant permission from settings
 * @property positiveButtonText Text for the positive action button
 * @property negativeButtonText Text for the negative action button
 * @property settingsButtonText Text for the "Open Settings" button
 */
data class PermissionConfig(
    val permission: String,
    val rationaleTitle: String,
    val rationaleMessage: String,
    val settingsTitle: String,
    val settingsMessage: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val settingsButtonText: String,
)
