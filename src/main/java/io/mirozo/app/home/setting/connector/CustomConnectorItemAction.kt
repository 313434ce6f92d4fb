package io.mirozo.app.home.setting.connector

/** Click action for custom connectors, which do nothing when clicked. */
internal object CustomConnectorItemAction : () -> Unit {
    /**
     * A single shared instance makes every custom row get the same no-op.
     */
    override fun invoke() = Unit
}
