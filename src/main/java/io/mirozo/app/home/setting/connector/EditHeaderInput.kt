/*
 * Key and value pair for one header entry, compared by value.
 */
package io.mirozo.app.home.setting.connector

internal data class EditHeaderInput(
    val key: String,
    val value: String
)
