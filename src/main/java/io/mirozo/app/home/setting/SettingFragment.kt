/*
 * Builds the settings page. SettingFragment hosts a ComposeView whose content is SettingTheme
 * wrapping SettingScreenContent. That content receives the fragment itself, so it can reach the
 * fragment's three view models and injected services. SettingScreen is a stateless layout: it
 * turns a user, a plans response and visibility flags into three rounded menu groups plus a
 * version footer, and raises every tap through a callback. SettingItem draws each entry as a row
 * with an optional subtitle, a badge dot, and either the built-in arrow or a trailing slot
 * supplied by the caller.
 */
package io.mirozo.app.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import io.mirozo.app.android.BuildConfig
import com.bytedance.axon.axon_android.GetPlansResponse
import com.bytedance.axon.axon_android.PlanType
import com.norriren.framework.utils.ICUUtils
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.components.AvatarView
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.setting.viewmodel.SettingViewModel
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.isLarkOrFeishuTenant
import javax.inject.Inject

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    /**
     * viewModels() scopes each view model to this fragment and creates it lazily on first access.
     * They are internal so the package's extension functions, such as refreshCredits, showError
     * and showNoUpdateMessage, can reach them.
     */
    internal val viewModel: SettingViewModel by viewModels()
    internal val creditsViewModel: CreditsViewModel by viewModels()
    internal val feedbackViewModel: FeedbackViewModel by viewModels()

    @Inject
    lateinit var appDebuggerApi: AppDebuggerApi

    @Inject
    lateinit var deviceIdService: IDeviceIdService

    @Inject
    lateinit var iUser: IUser

    companion object {
        /**
         * Takes no arguments, so the fragment is created without an arguments Bundle.
         */
        fun newInstance() = SettingFragment()
    }

    /**
     * Returns a ComposeView instead of an inflated layout. It is built on requireContext(), which
     * holds here because onCreateView runs while the fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SettingTheme {
                    // The label this@SettingFragment is needed because inside apply a plain this
                    // would refer to the ComposeView.
                    SettingScreenContent(this@SettingFragment)
                }
            }
        }
    }
}

private const val DISCORD_URL = "https://discord.com/invite/example"
private const val TAG = "SettingFragment"

/**
 * One full-width tappable row. The title sits on the left; on the right come an optional subtitle,
 * an optional dot, and then either the arrow or trailing. Because clickable is applied before
 * padding, the 18dp padding is part of the tap target.
 */
@Composable
fun SettingItem(
    title: String,
    onClick: () -> Unit,
    showArrow: Boolean = false,
    showBadge: Boolean = false,
    subtitle: String? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 20.sp,
            color = colorResource(R.color.neutral_n900)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A subtitle is drawn whenever it is non-null, even when empty. The credits row passes
            // planName, which can be "", and the empty Text still takes a slot in the spacedBy
            // row.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = colorResource(R.color.neutral_n600)
                )
            }
            // The badge is a bare 8dp dot in the danger colour, with no text or content
            // description.
            if (showBadge) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = colorResource(R.color.token_function_danger),
                            shape = CircleShape
                        )
                )
            }
            // showArrow takes precedence over trailing: when it is true, a passed trailing lambda
            // is never invoked. Rows that want a custom end element must leave showArrow false, as
            // the last row of the second group and the logout row do.
            if (showArrow) {
                Icon(
                    painter = painterResource(CommonUiR.drawable.mino_icon_next_outlined),
                    contentDescription = "Next",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.neutral_n600)
                )
            } else {
                // When trailing is null, nothing follows the subtitle and badge.
                trailing?.invoke()
            }
        }
    }
}

/**
 * Stateless settings page. Every action is raised through a callback, and the only state held here
 * is the scroll position. Visibility flags (showReferral, showOpenClaw, showConnectors, showUpdateBadge)
 * default to hidden.
 */
@Composable
fun SettingScreen(
    user: User?,
    response: GetPlansResponse?,
    showUpdateBadge: Boolean = false,
    showConnectors: Boolean = false,
    userId: String = "",
    deviceId: String = "",
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit = {},
    onVersionClick: () -> Unit = {},
    onCreditsClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onAboutClick: () -> Unit,
    onCheckUpdateClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onDiscordClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDeleteWorkspaceClick: () -> Unit,
    onUserIdClick: () -> Unit = {},
    onDeviceIdClick: () -> Unit = {},
    onAudioRecoveryClick: () -> Unit,
    onConnectorClick: () -> Unit,
    onPersonalizationClick: () -> Unit,
    onSkillsClick: () -> Unit,
    onBrowserUseCookieClick: () -> Unit,
    showOpenClaw: Boolean = false,
    onOpenClawClick: () -> Unit = {},
    showReferral: Boolean = false,
    onReferralClick: () -> Unit = {},
) {
    // Collapses the many numbered plan types into four display tiers. For example, Pro05 gives
    // "Pro" and Max12 gives "Max". A null response, plan or type, and PlanType.Unknown, all give
    // "". The when has no else branch, so it must list every PlanType value; a new value fails to
    // compile until it is mapped here.
    val planName = when (response?.currentPlan?.planType) {
        PlanType.Free -> "Free"
        PlanType.Plus -> "Plus"
        PlanType.Pro, PlanType.Pro02, PlanType.Pro03, PlanType.Pro04,
        PlanType.Pro05, PlanType.Pro06, PlanType.Pro07, PlanType.Pro08 -> "Pro"
        PlanType.Max, PlanType.Max09, PlanType.Max10, PlanType.Max11, PlanType.Max12,
        PlanType.Max13, PlanType.Max14, PlanType.Max15, PlanType.Max16,
        PlanType.Max17, PlanType.Max18, PlanType.Max19 -> "Max"
        PlanType.Unknown, null -> ""
    }

    val userName = user?.name?.value
    // The avatar initial is the first character of the name, uppercased: "zed" gives "Z". A null
    // user, a null name or an empty name all fall back to "U".
    val userInitial = userName?.firstOrNull()?.uppercaseChar()?.toString() ?: "U"
    // A null user or name falls back to a fixed display name and email. An empty name is shown as
    // it is, because ?: only replaces null.
    val userDisplayName = userName ?: "Taylor Sample"
    val userEmail = user?.email ?: "taylor@mail.example"

    // Status bar insets are applied on the outer Box so the title bar starts below the status bar.
    // Navigation bar insets are applied separately on the version footer.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(color = colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBar(
                Modifier,
                null,
                null,
                onBackClick,
                CommonUiR.drawable.mino_icon_close_outlined,
                onCloseClick,
                null
            )
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 22.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // User Profile Header
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Passes userInitial as the name, together with the picture URL, which is null
                    // whenever user is null.
                    AvatarView(
                        name = userInitial,
                        backgroundColor = colorResource(R.color.neutral_n200),
                        avatarSize = 60.dp,
                        userPictureUrl = user?.avatarUrl,
                    )
                    // weight(1f) gives the text column the width left over after the 60dp avatar.
                    // The single-line ellipsis therefore cuts long names and emails instead of
                    // overflowing the row.
                    Column(
                        modifier = Modifier.padding(start = 12.dp).weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = userDisplayName,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            lineHeight = 24.sp,
                            color = colorResource(R.color.neutral_n950)
                        )
                        Text(
                            text = userEmail,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            lineHeight = 24.sp,
                            color = colorResource(R.color.token_text_caption)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Menu Section 1
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(
                        color = colorResource(R.color.token_bg_mobile_bg_note),
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The credits row is always shown. Its subtitle is planName, so it reads empty
                    // until a plans response with a known plan type is passed in.
                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Mobile_Subscription_SubscriptionCredits_Title),
                        onClick = onCreditsClick,
                        showArrow = true,
                        subtitle = planName
                    )

                    // Each optional row draws its divider before itself. Hiding the row therefore
                    // removes its divider too, and no doubled or trailing divider is left behind.
                    if (showReferral) {
                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                        SettingItem(
                            title = stringResource(HomeR.string.Axon_RewardCenter_SourceReferral_Text),
                            onClick = onReferralClick,
                            showArrow = true,
                        )
                    }

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Settings_Language_Button),
                        onClick = onLanguageClick,
                        showArrow = true
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Mobile_Settings_Notifications_Button),
                        onClick = onNotificationClick,
                        showArrow = true
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    // Hidden until the version line is tapped five times (showConnectors).
                    if (showConnectors) {
                        // The connectors row sits after the always-drawn divider above and adds
                        // its own divider after itself. Either way, neighbouring rows stay
                        // separated by exactly one divider.
                        SettingItem(
                            title = stringResource(HomeR.string.Axon_SettingPanel_Connections_Menu),
                            onClick = onConnectorClick,
                            showArrow = true
                        )

                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))
                    }

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_SettingPanel_Personalization_Menu),
                        onClick = onPersonalizationClick,
                        showArrow = true
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Skills_Skills_Title),
                        onClick = onSkillsClick,
                        showArrow = true
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_SettingPanel_BrowserUse_Menu),
                        onClick = onBrowserUseCookieClick,
                        showArrow = true
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_RecordingComponent_RecentRecordings_Title),
                        onClick = onAudioRecoveryClick,
                        showArrow = true
                    )

                    // This is the last row of the first group, so its divider goes before it. Its
                    // title is a fixed literal rather than a string resource.
                    if (showOpenClaw) {
                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                        SettingItem(
                            title = "OpenClaw Node",
                            onClick = onOpenClawClick,
                            showArrow = true
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Menu Section 2
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(
                        color = colorResource(R.color.token_bg_mobile_bg_note),
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Check for Updates (hidden on the Google Play channel)
                    if (BuildConfig.CHANNEL != "googleplay") {
                        // showUpdateBadge only has an effect here. On the googleplay channel,
                        // neither this row nor its badge is ever drawn, whatever the flag says.
                        SettingItem(
                            title = stringResource(HomeR.string.Axon_Mobile_Settings_CheckUpdates_Button),
                            onClick = onCheckUpdateClick,
                            showArrow = false,
                            showBadge = showUpdateBadge
                        )
                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))
                    }

                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Navbar_Feedback_Button),
                        onClick = onFeedbackClick,
                        showArrow = false
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    // showArrow is false so that the trailing lambda runs. It draws the same arrow
                    // icon, but with a null contentDescription, unlike the "Next" description on
                    // the built-in arrow.
                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Navbar_JoinDiscord_Tooltip),
                        onClick = onDiscordClick,
                        showArrow = false,
                        trailing = {
                            Icon(
                                painter = painterResource(CommonUiR.drawable.mino_icon_next_outlined),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = colorResource(R.color.neutral_n600)
                            )
                        }
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))

                    // Formats the ICU message, binding its appName argument to the app_name
                    // string. Here icuFormat takes the name and value directly, while the footer
                    // uses FormatArgsBuilder.
                    val aboutTitle = ICUUtils.icuFormat(
                        LocalContext.current,
                        stringResource(HomeR.string.Axon_SettingsPage_AboutAppName_Menu),
                        "appName", stringResource(HomeR.string.app_name)
                    )
                    SettingItem(
                        title = aboutTitle,
                        onClick = onAboutClick,
                        showArrow = true
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Menu Section 3
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(
                        color = colorResource(R.color.token_bg_mobile_bg_note),
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The delete row is shown when there is no user, or when
                    // isLarkOrFeishuTenant() is false. The null check comes first and smart-casts
                    // user to non-null for the extension call.
                    if (user == null || !user.isLarkOrFeishuTenant()) {
                        SettingItem(
                            title = stringResource(HomeR.string.Axon_DeleteAccountConfirm_Delete_Button),
                            onClick = onDeleteWorkspaceClick,
                            showArrow = false
                        )

                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral_n150))
                    }

                    // As with the row in the second group, showArrow is false so the trailing
                    // arrow without a content description is drawn.
                    SettingItem(
                        title = stringResource(HomeR.string.Axon_Mobile_Settings_Logout_Button),
                        onClick = onLogoutClick,
                        showArrow = false,
                        trailing = {
                            Icon(
                                painter = painterResource(CommonUiR.drawable.mino_icon_next_outlined),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = colorResource(R.color.neutral_n600)
                            )
                        }
                    )
                }

                Spacer(modifier = Modifier.weight(1.0f))

                // Version Text at bottom
                Column(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
                        .fillMaxWidth()
                        .padding(vertical = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Binds appName and version, taken from BuildConfig.VERSION_NAME, into the
                    // localized version message through FormatArgsBuilder.
                    val versionStr = ICUUtils.icuFormat(
                        LocalContext.current,
                        stringResource(HomeR.string.Axon_Mobile_VersionNo_Text),
                        ICUUtils.FormatArgsBuilder()
                            .addString("appName", stringResource(HomeR.string.app_name))
                            .addString("version", BuildConfig.VERSION_NAME)
                            .build(),
                    )
                    // The text only raises onVersionClick on each tap. Any tap counting that turns
                    // on showConnectors is left to the caller.
                    Text(
                        text = versionStr,
                        modifier = Modifier.clickable { onVersionClick() },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        color = colorResource(R.color.neutral_n500),
                        textAlign = TextAlign.Center
                    )
                    // Both lines render only when showConnectors is true. With the default empty ids they
                    // read "User ID: " and "Device ID: " with nothing after the label.
                    if (showConnectors) {
                        // Each id line is its own tap target, raising onUserIdClick or
                        // onDeviceIdClick. Both callbacks default to no-ops.
                        Text(
                            text = "User ID: $userId",
                            modifier = Modifier.clickable { onUserIdClick() },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            color = colorResource(R.color.neutral_n500),
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = "Device ID: $deviceId",
                            modifier = Modifier.clickable { onDeviceIdClick() },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            color = colorResource(R.color.neutral_n500),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
