/*
 * Holds stateless composable lambdas for a connector list. Most run in a LazyItemScope, so they
 * fit as lazy-list item bodies, and the rest draw Slack, Google Drive or Lark logos at 22 dp. The
 * item lambdas pass 8, 12 or 16 with an empty Modifier to RememberHelper.spacer, and one calls
 * InstalledMcpServerList. None capture state, so each is built once and reused.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import helper.RememberHelper
import io.mirozo.app.home.R

public object `ComposableSingletons$ConnectorPageContentKt` {
  /**
   * Two other values in this object have the same 8-unit spacer body, but each one is a distinct
   * instance.
   */
  internal val `lambda$-995890184`: @Composable LazyItemScope.() -> Unit = {
        RememberHelper.spacer(8, Modifier)
  }

  internal val `lambda$1243838936`: @Composable LazyItemScope.() -> Unit = {
        RememberHelper.spacer(8, Modifier)
  }

  internal val `lambda$-1755094828`: @Composable LazyItemScope.() -> Unit = {
        RememberHelper.spacer(16, Modifier)
  }

  internal val `lambda$-1022591082`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_lark),
        contentDescription = "Lark",
        modifier = Modifier.size(22.dp),
    )
  }

  internal val `lambda$-52194596`: @Composable LazyItemScope.() -> Unit = {
    RememberHelper.spacer(12, Modifier)
  }

  internal val `lambda$595822170`: @Composable LazyItemScope.() -> Unit = {
        RememberHelper.spacer(16, Modifier)
  }

  /**
   * This is the only item lambda that does not call a spacer.
   */
  internal val `lambda$-762875242`: @Composable LazyItemScope.() -> Unit = {
        InstalledMcpServerList()
  }

  internal val `lambda$900563626`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_slack),
        contentDescription = "Slack",
        modifier = Modifier.size(22.dp),
    )
  }

  internal val `lambda$1548580392`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo_googledrive),
        contentDescription = "Google Drive",
        modifier = Modifier.size(22.dp),
    )
  }

  internal val `lambda$1891855702`: @Composable LazyItemScope.() -> Unit = {
        RememberHelper.spacer(8, Modifier)
  }
}
