/*
 * Renders the skills destination. SkillsPageContent gets a back action that pops navController,
 * the dismiss and skill-selection callbacks from the constructor, and a manage action that starts
 * SkillsActivity from the current Context.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.home.setting.personalization.SkillsActivity

class SkillsRouteContent(
    val navController: NavHostController,
    val onDismiss: () -> Unit,
    val onSkillSelected: (List<Skill>) -> Unit,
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

        // Manage (and the empty page's Upload skill) open the skills settings screen.
        val context = LocalContext.current
        SkillsPageContent(
            onBackClick = navigateBack,
            onManageSkillsClick = { context.startActivity(SkillsActivity.createIntent(context)) },
            onDismiss = onDismiss,
            onSkillSelected = onSkillSelected
        )
    }

    companion object {
        private fun navigateBack(navController: NavHostController) {
            navController.popBackStack()
        }
    }
}
