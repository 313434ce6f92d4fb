/*
 * Distinguishes two file picker modes: uploading a file or replacing one.
 */
package io.mirozo.app.home.setting.personalization

enum class FilePickerMode {
    UPLOAD,    // 上传模式
    REPLACE    // 替换模式
}
