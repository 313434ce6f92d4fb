/*
 * Holds the fixed pieces of a task list's states: a Retry label for a button, and four full-width,
 * centered rows used as lazy-list items for paging, list end, first load and no tasks. Each piece
 * is a stored composable lambda, so a caller can pass it straight into a Button content slot or an
 * item call. Text comes from the home module's strings, which are imported as string. R here is
 * the design-system module, used only for colors.
 */
@file:Suppress(
    "kotlin:S1192",
    "RedundantVisibilityModifier",
)

package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

public object MemoTaskListActivityComposables {
    /**
     * The RowScope receiver matches a Material3 Button content slot. The string is referenced by
     * its full path, which resolves to the same home R class as the string import.
     */
    internal val retryButtonContent: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(id = io.mirozo.app.home.R.string.Axon_Mobile_ErrorMsg_Retry_Button)
      )
    }


    internal val smallLoadingIndicator: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // A 24dp spinner with 16dp of padding above and below gives a 56dp row.
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }

        }


    internal val listEndFooter: @Composable LazyItemScope.() -> Unit = {
            // 列表末尾标识
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The gray is a fixed Color constant, unlike the resource color used in
                // emptyTasksPlaceholder.
                Text(
                    text = stringResource(string.Axon_Common_ListEnd_Text),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
            }
        }


    internal val loadingIndicator: @Composable LazyItemScope.() -> Unit = {
        // 加载指示器
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 64.dp),
                contentAlignment = Alignment.Center
            ) {
                // Default-size spinner with 64dp of padding on each side, four times the gap used
                // by smallLoadingIndicator.
                CircularProgressIndicator()
            }
        }


    internal val emptyTasksPlaceholder: @Composable LazyItemScope.() -> Unit = {
        // 空状态提示
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 64.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(string.Axon_MemoRelatedTask_NoRelatedTasks_Placeholder),
                    color = colorResource(R.color.neutral_n400),
                    fontSize = 16.sp
                )
            }
        }
}
