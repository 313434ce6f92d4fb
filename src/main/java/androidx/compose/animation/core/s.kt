package androidx.compose.animation.core

/** Checks whether a transition segment runs from the given initial state to the given target state. */
object s {
    @JvmStatic
    fun a(segment: Transition.Segment<*>, initialState: Any?, targetState: Any?): Boolean {
        return initialState == segment.initialState && targetState == segment.targetState
    }

    @JvmStatic
    fun b(segment: Transition.Segment<*>, initialState: Any?, targetState: Any?): Boolean {
        return a(segment, initialState, targetState)
    }
}
