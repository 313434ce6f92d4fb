package com.bytedance.axon.axon_android

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin handle to a reference-counted native object. callCounter starts at 1 for the owner's
 * reference and each call in flight adds one; whoever drops it to zero frees the native object.
 */
abstract class RustArcClass() : Disposable, AutoCloseable {
    var pointer: Long = 0L
        protected set

    val callCounter = AtomicLong(1L)

    private val destroyed = AtomicBoolean(false)

    constructor(pointer: Long) : this() {
        this.pointer = pointer
    }

    abstract fun freeRustArcPtr()

    /**
     * Drops the owner's reference once; if calls are still in flight, the last one frees.
     */
    override fun destroy() {
        if (destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
        }
    }

    override fun close() = destroy()
}
