/*
 * Keeps a process-wide registry that maps generated ids to MoltenFFICallback objects, with every
 * access locked on the object itself. An entry stays until unregisterInstance removes it, which
 * CallbackEntry does for the free method id.
 */
package com.bytedance.axon.axon_android

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong

object CallbackInstance {
    /**
     * The counter starts at 100 and is incremented before use, so the first id issued is 101 and
     * no id is reused.
     */
    private val currentInstanceId = AtomicLong(100)
    private val idToInstance = LinkedHashMap<Long, MoltenFFICallback>()

    fun getInstance(id: Long): MoltenFFICallback? {
        synchronized(this) {
            return idToInstance[id]
        }
    }

    /**
     * Registering the same callback twice stores it under two separate ids.
     */
    fun registerInstance(cb: MoltenFFICallback): Long {
        synchronized(this) {
            val newId = currentInstanceId.incrementAndGet()
            idToInstance[newId] = cb
            return newId
        }
    }

    fun unregisterInstance(instanceId: Long) {
        synchronized(this) {
            // An id that is not present leaves the map unchanged.
            if (idToInstance.containsKey(instanceId)) {
                idToInstance.remove(instanceId)
            }
        }
    }
}
