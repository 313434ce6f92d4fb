/*
 * Environments keyed by their stored string; fromValue matches exactly, case-sensitively,
 * returning default for null or unknown input.
 */
package io.mirozo.app.appdebugger.api

enum class EnvType(val value: String) {
    ONLINE("online"),
    BOE("boe"),
    BOECN("boecn"),
    PRE("pre"),
    PRE_FRONTIER("pre_frontier");

    companion object {
        fun fromValue(value: String?, default: EnvType): EnvType {
            return entries.find { it.value == value } ?: default
        }
    }
}
