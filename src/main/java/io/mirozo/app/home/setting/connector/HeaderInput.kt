/*
 * Immutable key and value of one header, visible only within this module.
 */
package io.mirozo.app.home.setting.connector

internal data class HeaderInput(val key: String, val value: String)
