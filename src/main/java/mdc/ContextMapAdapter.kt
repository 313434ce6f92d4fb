package mdc

/**
 * Keeps the diagnostic context map of the current thread.
 */
interface ContextMapAdapter {
    fun clear()

    fun getContextCopy(): Map<*, *>?

    fun setContextMap(contextMap: Map<*, *>?)
}
