/*
 * Pairs a uuid string with its signal source and a mutable triggered flag, all three shown by
 * toString.
 */
package com.bytedance.applog.map.api

data class MapUuid(val uuid: String, var source: MapSignalSource) {
    /**
     * It is declared in the body, so the generated equals and hashCode ignore it.
     */
    var triggered: Boolean = false
    fun getSourceName() = source.source
    override fun toString(): String {
        return "MapUuid[" + uuid + ":" + triggered + ":" + source + "]"
    }
}
