/*
 * Lists the two attachment kinds, which UiUserAttachment parcels by name.
 */
package io.mirozo.app.home.ui.data

enum class UiUserAttachmentType {
    Image,
    File
}
