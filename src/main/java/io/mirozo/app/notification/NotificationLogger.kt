/*
 * Holds an empty companion so extensions can target NotificationLogger.
 */
package io.mirozo.app.notification

class NotificationLogger {
    companion object
}
