/*
 * Adds one custom server through the add-connector view model, waiting for the list to settle
 * before and after, then reads the single custom connector back.
 */
package io.mirozo.app.home.setting.connector

import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.signedInRust
import io.mirozo.app.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A custom MCP server the user adds is checked, kept, and listed among the custom
 * connectors of the add-connector page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomConnectorTest {

    @Test
    fun addedServerIsListedAsCustomConnector() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val vm = AddConnectorViewModel(signedInRust())
        // The first list load is waited out so its completion cannot be mistaken for the reload
        // that follows the add.
        until { !vm.uiState.value.isListLoading }

        vm.validateAndAddCustomMcpServer("Weather", "https://weather.example.com/mcp", "Forecasts for any city")
        // Both flags are required, since success alone does not show that the reloaded list has
        // arrived.
        until { vm.uiState.value.addCustomSuccess && !vm.uiState.value.isListLoading }
        val custom = vm.uiState.value.customConnectors.single()
        // Pairing name with url gives one assertion that reports both values on failure.
        assertEquals("Weather" to "https://weather.example.com/mcp", custom.name to custom.url)
    }
}
