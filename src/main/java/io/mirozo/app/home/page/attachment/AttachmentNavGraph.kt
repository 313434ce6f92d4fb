/*
 * Registers four composable routes on a NavGraphBuilder: main, connector, skills and memo_select.
 * Each route's content comes from a factory function that receives the shared navController. The
 * main route gets all four actions, the category callback, the connector UI state and
 * memoSelection. memo_select receives that same memoSelection MutableState, so both routes work on
 * one state object.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.home.notes.Note

/**
 * 附件底部弹层的导航图: main / connector / skills / memo_select 四条路由.
 */
class AttachmentNavGraph(
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val onQuaternaryAction: () -> Unit,
    private val navController: NavHostController,
    private val enabled: Boolean,
    private val onCategorySelect: ((String) -> Unit)?,
    private val connectorUiState: State<ConnectorUiState>,
    private val memoSelection: MutableState<List<Note>>,
    private val onSkillsChanged: (List<Skill>) -> Unit,
    private val onMemoChanged: (List<Note>) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(p1: NavGraphBuilder) {
        p1.composable(
            "main",
            content = attachmentSheetContent(
                onPrimaryAction, onSecondaryAction, onTertiaryAction, onQuaternaryAction,
                navController, enabled, onCategorySelect, connectorUiState, memoSelection
            )
        )
        p1.composable(
            "connector",
            content = connectorRouteContent(navController, enabled)
        )
        // onPrimaryAction is handed to both main and skills, so whatever it does can be triggered
        // from either route.
        p1.composable(
            "skills",
            content = skillsRouteContent(navController, onPrimaryAction, onSkillsChanged)
        )
        p1.composable(
            "memo_select",
            content = memoSelectRouteContent(navController, onMemoChanged, memoSelection)
        )
    }
}
