package io.mirozo.app.home.filelist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R

/** Content of the cancel button. */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(R.string.Axon_Common_Cancel_Button), fontSize = 14.sp)
}
