package io.mirozo.app.billing.ui

/** PURCHASE sells the plan; MANAGE shows the current subscription with a manage button. */
enum class SubscriptionMode {
    PURCHASE,
    MANAGE,
}
