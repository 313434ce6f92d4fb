package io.mirozo.app.billing.ui.components

/**
 * Button styles for subscription plans
 */
enum class SubscribeButtonStyle {
    /**
     * Declaration order fixes the ordinals: PRIMARY is 0, SECONDARY is 1.
     */
    PRIMARY,
    SECONDARY
}
