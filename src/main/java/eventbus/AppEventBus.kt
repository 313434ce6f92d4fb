package eventbus

import io.mirozo.app.common.event.AppEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app-wide event bus: whoever collects [events] receives each AppEvent emitted after it started
 * collecting; nothing is replayed.
 */
object AppEventBus {
    private val _events = MutableSharedFlow<AppEvent>(extraBufferCapacity = 64)

    val events: SharedFlow<AppEvent> = _events.asSharedFlow()

    suspend fun emit(event: AppEvent) {
        _events.emit(event)
    }

    /** Emits without suspending; with the buffer full the event is dropped. */
    fun publish(event: AppEvent) {
        _events.tryEmit(event)
    }
}
