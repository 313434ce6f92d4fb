/*
 * Shows the notification center: a title bar with a back action and a mark-all-read button, above
 * the what's-new content, which gets the same view model. The screen collects the model's
 * changelog state, and its unread count decides what the button does: clear unread items, or show
 * a toast. By default the model comes from Hilt, so callers usually pass only the back callback.
 */
package io.mirozo.app.home.notification

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * Notification Center Screen
 */
@Composable
fun NotificationCenterScreen(
    onBackClick: () -> Unit,
    model: NotificationCenterViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState triggers recomposition on each new state, so hasUnread below is recomputed
    // whenever the repository's state changes.
    val changelogState by model.changelogState.collectAsState()
    
    // For example, an unread count of 3 gives true and 0 gives false; any count of zero or less
    // counts as nothing unread.
    val hasUnread = changelogState.unreadCount > 0

    // Main content layout
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title section
        TitleBar(
            title = stringResource(string.Axon_MinoNotice_Notifications_Title),
            onBackClick = onBackClick,
            trailingContent = {
                // Mark all read click callback - behavior depends on hasUnread
                val onMarkAllReadClick = remember(hasUnread, model, context) {
                    {
                        // hasUnread is a key of the surrounding remember, so this lambda is
                        // rebuilt when it changes; without that key a click would act on the value
                        // seen at first composition.
                        if (hasUnread) {
                            model.clearAllUnread()
                        } else {
                            // The string is resolved through context at click time, because
                            // stringResource works only during composition.
                            val message = context.getString(string.Axon_NotificationCenter_NoUnreadNotifications_Toast)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                GradientIconButton(
                    icon = painterResource(drawable.mino_icon_successcircle_outlined),
                    iconSize = 20.dp,
                    onClick = onMarkAllReadClick,
                    tint = colorResource(R.color.token_icon_n2),
                    height = 40.dp,
                    contentDescription = "Mark all as read"
                )
            }
        )
        
        // Content section
        WhatsNewTabContent(
            modifier = Modifier.fillMaxSize(),
            viewModel = model
        )
    }
}
