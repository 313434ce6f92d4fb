package io.mirozo.app.assistant.data

import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.GatewayError

// Falls back to the throwable's own message when the typed error carries none.
internal fun Throwable.displayMessage(): String? {
    // A typed error's errorMessage is used only when non-empty. An empty message from any source
    // gives null, never an empty string.
    return when {
        this is AxonCommonError && errorMessage.isNotEmpty() -> errorMessage
        this is GatewayError && errorMessage.isNotEmpty() -> errorMessage
        else -> message?.ifEmpty { null }
    }
}
