/*
 * Renders the connector destination: ConnectorPageContent gets the Lark flag from the constructor,
 * and its back action pops navController's back stack to the previous destination.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ConnectorRouteContent(
    val navController: NavHostController,
    private val showLarkConnector: Boolean,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry,
    ) {
        // Remembered per navController, so the back callback keeps one instance across
        // recompositions.
        val navigateBack: () -> Unit = remember(navController) {
            { Companion.navigateBack(navController) }
        }

        ConnectorPageContent(
            onBackClick = navigateBack,
            showLarkConnector = showLarkConnector
        )
    }

    companion object {
        private fun navigateBack(navController: NavHostController) {
            navController.popBackStack()
        }
    }
}
