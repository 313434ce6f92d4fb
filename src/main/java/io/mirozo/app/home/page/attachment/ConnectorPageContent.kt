/*
 * Renders the connector page: a header with a back button, a scrolling list of connector rows
 * capped in height, and a fixed footer with manage and add actions. Connector state comes from the
 * view model in LocalConnectorViewModel through collectAsState, and each switch writes back
 * through setLocalConnectorEnabled. Each connector and footer action first sends an
 * AppLogEventSink click event, then does its work. Connector rows also send a connector_name with
 * that event. Google Drive and Slack connect or retry by opening an auth URL in an ACTION_VIEW
 * intent, and the footer rows start the manage and add activities.
 */
package io.mirozo.app.home.page.attachment

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.recent.LocalConnectorViewModel
import io.mirozo.app.home.setting.connector.AddConnectorActivity
import io.mirozo.app.home.setting.connector.ManageConnectorActivity

/**
 * onBackClick is passed to the header button and sends no analytics event. When showLarkConnector
 * is false, the Lark slot and the Lark switch row are both left out of the list.
 */
@Composable
internal fun ConnectorPageContent(
    onBackClick: () -> Unit,
    showLarkConnector: Boolean
) {
    val pageContext = LocalContext.current
    val connectorViewModel = LocalConnectorViewModel.current
    // Without a view model, a remembered default ConnectorUiState is shown. Every
    // connectorViewModel?.setLocalConnectorEnabled call below then does nothing, so switches log
    // the click but the state never changes. Calling collectAsState() with no initial value means
    // uiState is a StateFlow.
    val connectorUiState = connectorViewModel?.uiState?.collectAsState() ?: remember { mutableStateOf(ConnectorUiState()) }

    // Keyed on Unit, this page-view event fires once each time the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AppLogEventSink.onEvent("axon_mobile_input_connector_page_view")
    }

    // The same muted color is used for both section description texts in the list. A darker grey
    // is used when the system is in dark theme.
    val descriptionColor = Color(if (isSystemInDarkTheme()) 0xFF7A7A7A else 0xFF858585)

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The list may only take the height left over by the header and the footer, but at least 100dp
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // The footer below the list adds up to 118.5dp: the 14dp spacer, the 0.5dp divider, the
        // 12dp spacer, and 46dp for each of the two ConnectorSimpleItem rows. Mixing in 0.5f makes
        // this a Float.
        val footerBottomHeightDp = 14 + 0.5f + 12 + 46 + 46
        // The navigation-bar inset is added here because the last Spacer in the Column pads by
        // that same inset. For example, a 24dp inset gives 142.5dp.
        val footerTotalHeightDp = footerBottomHeightDp + bottomInset.value
        // 13dp of top padding, plus the 40dp header box, plus the 16dp spacer gives 69dp. If any
        // of these sizes change, this estimate must change too.
        val headerHeightDp = 13 + 40 + 16
        // Example: maxHeight 800dp with a 24dp inset gives 800 − 69 − 142.5 = 588.5dp. With
        // maxHeight 300dp the result is −> 88.5dp, which is raised to 100dp, so the footer can be
        // pushed below the screen edge.
        val scrollAreaMaxHeightDp = (maxHeight.value - headerHeightDp - footerTotalHeightDp).dp.coerceAtLeast(100.dp)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 13.dp, end = 14.dp)
                    .height(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The back button only calls onBackClick. Its tint and icon come from the shared
                // design resources.
                GradientIconButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    icon = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined),
                    iconSize = 20.dp,
                    height = 40.dp,
                    onClick = onBackClick,
                    contentDescription = "Back",
                    tint = androidx.compose.ui.res.colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n600)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // heightIn sets only a maximum. A short list keeps its natural height, so the footer
            // sits right below it. A long list scrolls inside the cap, so the footer stays
            // visible.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = scrollAreaMaxHeightDp)
                    .padding(start = 16.dp, end = 14.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                item {
                    Text(
                        text = stringResource(R.string.Axon_Connect_AvailableSources_Desc),
                        modifier = Modifier.padding(start = 2.dp),
                        style = TextStyle(
                            color = descriptionColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )
                }
                item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$-995890184`)
                item {
                    // Web search toggles local state only. It logs TOGGLE_ENABLE or TOGGLE_DISABLE
                    // with connector_name web_search, then calls setLocalConnectorEnabled with the
                    // new checked value.
                    ConnectorSwitchItem(
                        painter = painterResource(id = R.drawable.mino_icon_public_getpublicsources_outlined),
                        label = stringResource(R.string.Axon_Homepage_Connectors_WebSearch_Button),
                        checked = connectorUiState.value.webSearchEnabled,
                        onCheckedChange = { checked ->
                            val action = if (checked) HomeBusinessMonitor.ClickActionType.TOGGLE_ENABLE else HomeBusinessMonitor.ClickActionType.TOGGLE_DISABLE
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "web_search"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            connectorViewModel?.setLocalConnectorEnabled(ConnectorType.WEB_SEARCH, checked)
                        }
                    )
                }
                item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$1243838936`)
                item {
                    // The row tap and onRetry do the same thing: log CONNECT for google_drive and
                    // open GoogleDriveAuthUrl in an external ACTION_VIEW intent. The switch is
                    // shown only when googleDriveState.isEnabled is true, and changing it logs the
                    // toggle type before updating the view model.
                    ConnectorClickItemWithState(
                        icon = `ComposableSingletons$ConnectorPageContentKt`.`lambda$1548580392`,
                        label = stringResource(R.string.Axon_Connect_GoogleDrive_Option),
                        state = connectorUiState.value.googleDriveState,
                        onClick = {
                            val action = HomeBusinessMonitor.ClickActionType.CONNECT
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "google_drive"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            pageContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GoogleDriveAuthUrl)))
                        },
                        showSwitch = connectorUiState.value.googleDriveState.isEnabled,
                        onSwitchChanged = { enabled ->
                            val action = if (enabled) HomeBusinessMonitor.ClickActionType.TOGGLE_ENABLE else HomeBusinessMonitor.ClickActionType.TOGGLE_DISABLE
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "google_drive"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            connectorViewModel?.setLocalConnectorEnabled(ConnectorType.GOOGLE_DRIVE, enabled)
                        },
                        onRetry = {
                            val action = HomeBusinessMonitor.ClickActionType.CONNECT
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "google_drive"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            pageContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GoogleDriveAuthUrl)))
                        }
                    )
                }
                item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$-1755094828`)
                item {
                    // The Slack row follows the same pattern as Google Drive, using SlackAuthUrl,
                    // connector_name slack and ConnectorType.SLACK. Its label is a fixed string
                    // rather than a string resource.
                    ConnectorClickItemWithState(
                        icon = `ComposableSingletons$ConnectorPageContentKt`.`lambda$900563626`,
                        label = "Slack",
                        state = connectorUiState.value.slackState,
                        onClick = {
                            val action = HomeBusinessMonitor.ClickActionType.CONNECT
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "slack"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            pageContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SlackAuthUrl)))
                        },
                        showSwitch = connectorUiState.value.slackState.isEnabled,
                        onSwitchChanged = { enabled ->
                            val action = if (enabled) HomeBusinessMonitor.ClickActionType.TOGGLE_ENABLE else HomeBusinessMonitor.ClickActionType.TOGGLE_DISABLE
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "slack"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            connectorViewModel?.setLocalConnectorEnabled(ConnectorType.SLACK, enabled)
                        },
                        onRetry = {
                            val action = HomeBusinessMonitor.ClickActionType.CONNECT
                            val params = mutableMapOf("click" to action.value)
                            params["connector_name"] = "slack"
                            AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                            pageContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SlackAuthUrl)))
                        }
                    )
                }
                if (showLarkConnector) {
                    item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$-52194596`)
                    item {
                        // Lark is a plain switch with no connect or retry flow. It reads
                        // larkEnabled and writes ConnectorType.LARK through the same
                        // log-then-update sequence.
                        ConnectorSwitchItem(
                            icon = `ComposableSingletons$ConnectorPageContentKt`.`lambda$-1022591082`,
                            label = stringResource(R.string.Axon_Homepage_Connectors_Lark_Button),
                            checked = connectorUiState.value.larkEnabled,
                            onCheckedChange = { checked ->
                                val action = if (checked) HomeBusinessMonitor.ClickActionType.TOGGLE_ENABLE else HomeBusinessMonitor.ClickActionType.TOGGLE_DISABLE
                                val params = mutableMapOf("click" to action.value)
                                params["connector_name"] = "lark"
                                AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                                connectorViewModel?.setLocalConnectorEnabled(ConnectorType.LARK, checked)
                            }
                        )
                    }
                }

                item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$595822170`)

                // A second section heading inside the same scrolling list, styled the same way as
                // the first description text.
                item {
                    Text(
                        text = stringResource(id = R.string.Axon_Mobile_Connectors_Title),
                        modifier = Modifier.padding(start = 2.dp),
                        style = TextStyle(
                            color = descriptionColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )
                }

                item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$1891855702`)

                item(content = `ComposableSingletons$ConnectorPageContentKt`.`lambda$-762875242`)
            }

            // This spacer and the footer Column below sit outside the LazyColumn, so they never
            // scroll. Their heights are the ones counted in footerBottomHeightDp.
            Spacer(modifier = Modifier.height(14.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 0.5dp divider line, inset 2dp on each side within the footer's own horizontal
                // padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp)
                        .height(0.5.dp)
                        .background(androidx.compose.ui.res.colorResource(id = io.mirozo.app.universedesign.R.color.token_line_l2default))
                )

                Spacer(modifier = Modifier.height(12.dp))

                // This event carries only the OPEN_MANAGE click type and no connector_name. The
                // manage screen is started with an intent from
                // ManageConnectorActivity.createIntent using the page context.
                ConnectorSimpleItem(
                    painter = painterResource(id = R.drawable.mino_icon_preferencessetting_outlined),
                    label = stringResource(R.string.Axon_Input_ManageConnector_Button),
                    onClick = {
                        val action = HomeBusinessMonitor.ClickActionType.OPEN_MANAGE
                        val params = mutableMapOf("click" to action.value)
                        AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                        pageContext.startActivity(ManageConnectorActivity.createIntent(pageContext))
                    }
                )

                // Like the manage row, this logs only the click type, here OPEN_ADD_PAGE. It then
                // starts AddConnectorActivity.
                ConnectorSimpleItem(
                    painter = painterResource(id = R.drawable.mino_icon_add_outlined),
                    label = stringResource(R.string.Axon_Input_AddConnectors_Button),
                    onClick = {
                        val action = HomeBusinessMonitor.ClickActionType.OPEN_ADD_PAGE
                        val params = mutableMapOf("click" to action.value)
                        AppLogEventSink.onEvent("axon_mobile_input_connector_page_click", params)
                        pageContext.startActivity(AddConnectorActivity.createIntent(pageContext))
                    }
                )
            }

            // Padding an empty Spacer by the navigation-bar insets keeps the footer rows above the
            // system navigation bar. This is the same inset added in footerTotalHeightDp.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}
