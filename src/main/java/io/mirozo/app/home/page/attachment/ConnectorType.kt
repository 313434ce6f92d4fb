package io.mirozo.app.home.page.attachment

/**
 * Connector type for categorizing connectors
 */
enum class ConnectorType {
    WEB_SEARCH,
    LARK,
    GOOGLE_DRIVE,
    SLACK
}
