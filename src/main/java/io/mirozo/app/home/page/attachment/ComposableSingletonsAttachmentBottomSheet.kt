/*
 * Holds three stateless composable lambdas, each drawing one service logo (Slack, Google Drive or
 * Lark) as a 16 dp image with a matching content description. They take no parameters and capture
 * nothing, so a single instance of each can be shared by every caller.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R

public object `ComposableSingletons$AttachmentBottomSheetKt` {
  /**
   * The content description string is what accessibility services read for this icon.
   */
  internal val `lambda$339813253`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_slack),
        contentDescription = "Slack",
        modifier = Modifier.size(16.dp),
    )
  }

  internal val `lambda$509064838`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_googledrive),
        contentDescription = "Google Drive",
        modifier = Modifier.size(16.dp),
    )
  }

  internal val `lambda$1718466382`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_lark),
        contentDescription = "Lark",
        modifier = Modifier.size(16.dp),
    )
  }
}
