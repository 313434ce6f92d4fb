/*
 * Each logo is stored as a composable lambda, so a caller can pass it as a slot or invoke it
 * without building its own Image.
 */
package io.mirozo.app.home.setting.connector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R

// Logo composables shown on the manage connector screen
internal object ManageConnectorLogos {
    /**
     * Each logo is drawn 44 dp square from a drawable resource, and its content description names
     * the service for accessibility.
     */
    internal val googleDriveLogo: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.logo_googledrive),
            contentDescription = "Google Drive",
            modifier = Modifier.size(44.dp),
        )
    }

    internal val slackLogo: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.logo_slack),
            contentDescription = "Slack",
            modifier = Modifier.size(44.dp),
        )
    }
}
