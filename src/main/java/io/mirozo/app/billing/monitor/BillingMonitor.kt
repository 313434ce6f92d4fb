package io.mirozo.app.billing.monitor

/**
 * The values the billing screens and flows report with their app-log events; each [value] is the
 * string sent in the event.
 */
object BillingMonitor {

    /** Where the subscription page was opened from. */
    enum class SubscriptionSource(val value: String) {
        SETTINGS("settings"),
        UPGRADE("upgrade"),
        CREDIT_LIMIT("credit_limit"),
    }

    enum class PlanType(val value: String) {
        FREE("free"),
        PLUS("plus"),
        PRO("pro"),
        MAX("max"),
    }

    /** Stages of a purchase started on the subscription page. */
    enum class PurchaseStage(val value: String) {
        START("start"),
        PRODUCT_LOADED("product_loaded"),
        PRE_CHECK("pre_check"),
        PAYMENT_STARTED("payment_started"),
        PAYMENT_COMPLETED("payment_completed"),
        VERIFY_COMPLETED("verify_completed"),
        ACK_COMPLETED("ack_completed"),
        FINISHED("finished"),
    }

    enum class PurchaseResult(val value: String) {
        SUCCESS("success"),
        FAILED("failed"),
        CANCELLED("cancelled"),
        PENDING("pending"),
    }

    /** Stages of delivering a purchase that was paid but not yet acknowledged. */
    enum class PendingPurchaseStage(val value: String) {
        VERIFY_STARTED("verify_started"),
        VERIFY_COMPLETED("verify_completed"),
        ACK_COMPLETED("ack_completed"),
        FINISHED("finished"),
    }

    /** Where a pending purchase was found: on the subscription page or when the app came to the foreground. */
    enum class PendingPurchaseType(val value: String) {
        SUBSCRIPTION_PAGE("subscription_page"),
        APP_FOREGROUND("app_foreground"),
    }

    enum class PendingPurchaseResult(val value: String) {
        SUCCESS("success"),
        FAILED("failed"),
    }

    enum class SubscriptionClickType(val value: String) {
        CLOSE("close"),
        USER_TERMS("user_terms"),
        PRIVACY_POLICY("privacy_policy"),
    }

    enum class ManageClickType(val value: String) {
        CLOSE("close"),
        MANAGE("manage"),
    }
}
