package io.mirozo.app.home.notification

class TaskNotificationBuilder{
    companion object{
        /**
         * Log tag; same value as the service's BUILDER_TAG.
         */
        private const val TAG = "TaskNotificationBuilder"

    }
}
