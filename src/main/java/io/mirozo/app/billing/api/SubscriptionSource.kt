/*
 * Names where a subscription flow was opened; BillingService defaults to UPGRADE.
 */
package io.mirozo.app.billing.api

enum class SubscriptionSource {
    SETTINGS,
    UPGRADE,
    CREDIT_LIMIT,
}
