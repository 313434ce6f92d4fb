/*
 * Adds one header entered in a dialog, or reports a duplicate key through the error state while
 * leaving the headers and the dialog as they are.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.runtime.MutableState

class HeaderAddHandler(
    private val headersState: MutableState<Map<String, String>>,
    private val errorState: MutableState<String>,
    private val dialogVisibleState: MutableState<Boolean>
) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        val currentHeaders = headersState.value
        if (currentHeaders.containsKey(key)) {
            errorState.value = "Header key \"$key\" 已存在"
        } else {
            // The copy is assigned as a new map instance so the state sees a changed value; on
            // success the error clears and the dialog closes.
            val updatedHeaders = currentHeaders.toMutableMap()
            updatedHeaders[key] = value
            headersState.value = updatedHeaders
            errorState.value = ""
            dialogVisibleState.value = false
        }
    }
}
