package io.mirozo.app.passport_infra.infra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<State : BaseViewModel.State, Effect : BaseViewModel.Effect, Event : BaseViewModel.Event>(

) : ViewModel() {

    abstract val initialState: State

    /**
     * initialState is read while the base class is constructed, before subclass initializers run,
     * so an override backed by an initialized field is still null here; a getter override avoids
     * this.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(this.initialState)
    val state = _state.asStateFlow()

    /**
     * No replay or buffer: effects emitted while nothing collects are lost.
     */
    private val _effect: MutableSharedFlow<Effect> = MutableSharedFlow()

    /**
     * Represents side effects that are not part of the state.
     * For example: navigation or single-event notifications
     */
    val effect = _effect.asSharedFlow()

    private val _event = MutableSharedFlow<Event>()


    init {
        viewModelScope.launch {
            // Events are handled one at a time in emission order; a slow handleEvent delays all
            // later ones.
            _event.collect {
                handleEvent(it)
            }
        }
    }

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Sets a trigger for one-time side effects (like navigation).
     *
     */
    fun setEffect(builder: () -> Effect) {
        viewModelScope.launch {
            _effect.emit(builder())
        }
    }

    /**
     * Sets a new state by applying a reduction function to the existing state.
     *
     */
    fun setState(reduce: (State) -> State) {
        // update may call reduce more than once under contention, so reduce should have no side
        // effects.
        _state.update {
            reduce(it)
        }
    }


    abstract suspend fun handleEvent(event: Event)

    /**
     * Marker base class for UI states
     */
    abstract class State

    /**
     * Marker base class for side effects
     */
    abstract class Effect

    /**
     * Marker base class for UI events
     */
    abstract class Event
}
