package io.mirozo.app.home.setting.connector

/**
 * URL 校验错误类型
 */
enum class UrlValidationError {
    /** URL 协议不合法 */
    InvalidProtocol,
    /** URL 格式错误 */
    InvalidFormat
}
