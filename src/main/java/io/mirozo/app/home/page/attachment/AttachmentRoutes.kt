/*
 * Each factory builds its route's content object once, when the factory is called, not on each
 * composition. It then returns a lambda that composable() can take as a destination body. Every
 * time the destination composes, that lambda reuses the same object and calls its Content with the
 * back stack entry.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.home.notes.Note

// The route bodies of AttachmentNavGraph: each hands one route's content class to composable().

internal fun attachmentSheetContent(
    onDismiss: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onUploadImageClick: () -> Unit,
    onUploadFileClick: () -> Unit,
    navController: NavHostController,
    showLarkConnector: Boolean,
    onCategorySelect: ((String) -> Unit)?,
    connectorUiState: State<ConnectorUiState>,
    selectedMemos: MutableState<List<Note>>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Arguments are passed by position, so their order must match the AttachmentRouteContent
    // constructor.
    val route = AttachmentRouteContent(
        onDismiss, onTakePhotoClick, onUploadImageClick, onUploadFileClick, navController,
        showLarkConnector, onCategorySelect, connectorUiState, selectedMemos
    )
    // Inside with, Content resolves with both the route object and the AnimatedContentScope
    // receiver in scope.
    return { entry -> with(route) { Content(entry) } }
}

/**
 * Route body for the connector screen, built from the nav controller and the connector flag.
 */
internal fun connectorRouteContent(
    navController: NavHostController,
    showLarkConnector: Boolean,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = ConnectorRouteContent(navController, showLarkConnector)
    return { entry -> with(route) { Content(entry) } }
}

/**
 * Route body for skill picking; the chosen skills go to onSkillSelected.
 */
internal fun skillsRouteContent(
    navController: NavHostController,
    onDismiss: () -> Unit,
    onSkillSelected: (List<Skill>) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = SkillsRouteContent(navController, onDismiss, onSkillSelected)
    return { entry -> with(route) { Content(entry) } }
}

/**
 * Route body for memo picking; selectedMemos is the caller's own state object, so selections
 * written there are visible to the caller.
 */
internal fun memoSelectRouteContent(
    navController: NavHostController,
    onMemoSelected: (List<Note>) -> Unit,
    selectedMemos: MutableState<List<Note>>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = MemoSelectRouteContent(navController, onMemoSelected, selectedMemos)
    return { entry -> with(route) { Content(entry) } }
}
