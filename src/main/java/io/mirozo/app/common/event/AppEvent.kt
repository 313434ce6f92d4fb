package io.mirozo.app.common.event

/**
 * The app-wide events that travel on eventbus.AppEventBus between screens that don't know each
 * other.
 */
sealed class AppEvent {
    /** An OAuth callback of a connector ("google_drive" or "slack") came back with its code. */
    data class ConnectThirdParty(val type: String, val code: String) : AppEvent()

    /** The connectors' states changed elsewhere and should be read again. */
    data object RefreshConnectors : AppEvent()

    /** The attachment sheet should close. */
    data object DismissAttachmentSheet : AppEvent()

    /** A task was created from selected notes. */
    data object PageCreatedFromNotes : AppEvent()

    /** A purchase went through; credits should be read again. */
    data object PurchaseCompleted : AppEvent()

    /** The credits web page was closed; credits should be read again. */
    data object CreditsWebClosed : AppEvent()
}
