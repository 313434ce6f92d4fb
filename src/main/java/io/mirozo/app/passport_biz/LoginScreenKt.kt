/*
 * Builds the sign-in screen in Compose. It shows a language label in the top corner, the logo and
 * tagline, three provider sign-in buttons, and a consent line with two tappable links at the
 * bottom. LoginScreen collects the view model's state to show a loading dialog and its effect
 * stream to show toasts or navigate. On entering composition it also checks a flag in the global
 * key-value store and goes straight to the Lark web login if the flag is set. Button taps become
 * LoginEvent.DoLogin values passed to the view model's sendEvent. The language label comes from
 * stored settings, or from the system locale matched against AppLanguage entries.
 */
package io.mirozo.app.passport_biz

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.ConfigurationCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import buildinfo.AppBuildConstants
import com.bytedance.axon.axon_android.getGlobalKv
import io.mirozo.app.common_ui.OptimizedLogo
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.home.api.HomeService
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.language.AppLanguage
import io.mirozo.app.passport_biz.login.LoginType
import io.mirozo.app.universedesign.R as UniverseR
import io.mirozo.app.commonui.R as CommonUiR
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Shows the current app language next to a globe icon, and calls onClick when tapped. The name is
 * computed inside remember with no keys, so recomposition does not re-read storage. A changed
 * setting only shows once this composable leaves and re-enters composition.
 */
@Composable
fun LanguageSwitchEntry(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    val languageName = remember { getCurrentDisplayLanguageName(context) }

    // Passing indication = null with a dedicated interaction source means a tap gives no ripple or
    // other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                R.drawable.signin_sdk_language_change_globe,
            ),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(
                colorResource(UniverseR.color.neutral_n600),
            )
        )

        Text(
            text = languageName,
            color = colorResource(UniverseR.color.neutral_n600),
            fontSize = 14.sp
        )
    }
}

/**
 * Draws one pill-shaped provider button. The screen does no sign-in itself: a click only sends
 * DoLogin, carrying the current context and this button's loginType, to onEvent.
 */
@Composable
fun LoginButton(
    navController: NavController,
    icon: Int,
    text: String,
    containerColor: Color,
    contentColor: Color,
    loginType: LoginType,
    onEvent: (LoginEvent) -> Unit
) {
    val context = LocalContext.current
    // A 999dp radius is far more than half the 42dp height, so the corners are scaled down to
    // fully rounded ends.
    val buttonShape = RoundedCornerShape(999.dp)
    // Only the container color is set here; the label color comes from contentColor on the Text
    // below.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor
    )
    // Padding comes before widthIn, so the 320dp cap applies to the space inside the 36dp side
    // margins. For example, a 411dp-wide screen leaves 339dp, which is capped to 320dp; a 360dp
    // screen leaves 288dp, which is used as is.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 36.dp)
        .widthIn(max = 320.dp)
        .height(42.dp)
    Button(
        onClick = { onEvent(LoginEvent.DoLogin(context, loginType)) },
        modifier = buttonModifier,
        shape = buttonShape,
        colors = buttonColors
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(3.dp))

            Text(
                text = text,
                color = contentColor,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Stacks the Google, Apple and Lark buttons 16dp apart, in that order. Each button is paired with
 * its own LoginType, so adding or reordering providers only touches this list.
 */
@Composable
fun LoginButtons(navController: NavController, onEvent: (LoginEvent) -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        LoginButton(
            navController,
            R.drawable.icon_google,
            stringResource(R.string.Axon_Login_GoolgeSignIn_Button),
            colorResource(UniverseR.color.neutral_n950),
            colorResource(UniverseR.color.neutral_n00),
            LoginType.GOOGLE,
            onEvent
        )

        LoginButton(
            navController,
            R.drawable.icon_apple,
            stringResource(R.string.Axon_Login_AppleSignIn_Button),
            colorResource(UniverseR.color.token_bg_pc_bg_float),
            colorResource(UniverseR.color.neutral_n950),
            LoginType.APPLE,
            onEvent
        )

        LoginButton(
            navController,
            R.drawable.icon_lark,
            stringResource(R.string.Axon_Login_LarkSignIn_Button),
            colorResource(UniverseR.color.token_bg_pc_bg_float),
            colorResource(UniverseR.color.neutral_n950),
            LoginType.LARK,
            onEvent
        )
    }
}

@Composable
fun LoginScreen(navController: NavController, viewModel: LoginViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Handle a pending Lark login stored in the global KV store
    LaunchedEffect(Unit) {
        val pendingLarkLogin = getGlobalKv()?.use {
            it.getBool("pending_lark_login")
        } ?: false
        if (pendingLarkLogin) {
            // Clear the pending flag
            getGlobalKv()?.use {
                it.putBool("pending_lark_login", false)
            }
            // Navigate to Lark login web screen
            navController.navigate(LarkLoginWebNav)
        }
    }

    // Handle one-shot effects
    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen stays in composition, handling each effect as
        // it is emitted.
        viewModel.effect.collect { effect ->
            when (effect) {
                is LoginEffect.ShowToast -> {
                    scope.launch {
                        Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                    }
                }

                is LoginEffect.NavigateTo -> {
                    navController.navigate(effect.targetNav)
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(UniverseR.color.token_bg_mobile_bg_base)),
        contentAlignment = Alignment.TopStart
    ) {
        // The dialog is drawn over the rest of the Box content while isLoading is true.
        if (state.isLoading) {
            MiroZoLoadingDialog(
                message = stringResource(id = R.string.Axon_Mobile_Loading_Toast)
            )
        }

        // The status bar inset keeps the entry below the system bar before the extra 10dp top
        // margin is added. A tap opens the language settings through HomeService rather than this
        // screen's navController.
        LanguageSwitchEntry(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 10.dp, end = 16.dp),
            onClick = { HomeService.instance().openLanguageSetting() }
        )

        // The logo block starts at a fixed 175dp from the top. The two spacers below add 61dp
        // between the tagline and the buttons.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 175.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LogoAndSlogan()

            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.height(45.dp))

            // A method reference to sendEvent lets every button route its event through the view
            // model.
            LoginButtons(navController, viewModel::sendEvent)
        }

        TermsOfService(navController, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun LogoAndSlogan() {
    Column(
        modifier = Modifier.padding(horizontal = 52.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OptimizedLogo(
            modifier = Modifier.size(120.dp),
            targetSize = 120.dp,
        )

        Spacer(modifier = Modifier.height(22.dp))

        Image(
            painter = painterResource(CommonUiR.drawable.brand_type),
            contentDescription = AppBuildConstants.brandContentDescription,
            modifier = Modifier.height(40.dp)
        )

        Spacer(modifier = Modifier.height(22.dp))

        Text(
            text = stringResource(R.string.Axon_Share_Tagline_Text),
            color = colorResource(UniverseR.color.neutral_n950),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}

/**
 * Renders the consent sentence with the terms and privacy names as clickable links. It sits above
 * the navigation bar plus 16dp.
 */
@Composable
fun TermsOfService(navController: NavController, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    val navigationBarsInsets = WindowInsets.navigationBars
    // The bottom navigation bar inset arrives in pixels and is converted to dp. For example, 126px
    // at density 3 is 42dp, giving 58dp of bottom padding.
    val navigationHeight = with(density) { navigationBarsInsets.getBottom(density).toDp() }

    Box(
        modifier = modifier.padding(bottom = 16.dp + navigationHeight),
        contentAlignment = Alignment.TopStart
    ) {
        val consentText = stringResource(R.string.Axon_Login_ConsentMoblie_Text)
        val termsService = stringResource(R.string.Axon_Login_TermsService_Link)
        val privacyPolicy = stringResource(R.string.Axon_Login_PrivacyPolicy_Link)

        // The consent string is split around its two placeholders. For example, "Agree to {Terms}
        // and {Policy}." gives before "Agree to ", middle " and " and after ".".
        val termsIndex = consentText.indexOf("{Terms}")
        val policyIndex = consentText.indexOf("{Policy}")

        // Without {Terms}, before is the whole string, middle is empty, and the links are simply
        // appended after it. The links are always appended in terms-then-privacy order, whatever
        // the placeholder order. If {Policy} comes first, middle is empty and the raw placeholder
        // text ends up in before and after.
        val before = if (termsIndex >= 0) consentText.substring(0, termsIndex) else consentText
        val middle = if (termsIndex >= 0 && policyIndex > termsIndex) {
            consentText.substring(termsIndex + "{Terms}".length, policyIndex)
        } else {
            ""
        }
        val after = if (policyIndex >= 0) consentText.substring(policyIndex + "{Policy}".length) else ""

        val linkTextSpanStyle = SpanStyle(
            color = colorResource(UniverseR.color.token_text_caption),
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline
        )

        // Both links use the same underlined caption style. The terms link is tagged "POLICY" and
        // the privacy link "PRIVACY". Each one navigates to PolicyNav with a fixed URL instead of
        // opening a browser.
        val annotatedString = buildAnnotatedString {
            append(before)
            withLink(
                LinkAnnotation.Clickable(
                    tag = "POLICY",
                    styles = TextLinkStyles(style = linkTextSpanStyle),
                    linkInteractionListener = {
                        val termsUrl = "https://www.app.example/legal/terms-of-service"
                        navController.navigate(PolicyNav(termsUrl))
                    }
                )
            ) {
                append(termsService)
            }
            append(middle)
            withLink(
                LinkAnnotation.Clickable(
                    tag = "PRIVACY",
                    styles = TextLinkStyles(style = linkTextSpanStyle),
                    linkInteractionListener = {
                        val privacyUrl = "https://www.app.example/legal/privacy-policy"
                        navController.navigate(PolicyNav(privacyUrl))
                    }
                )
            ) {
                append(privacyPolicy)
            }
            append(after)
        }

        // The base color and size apply to the plain text between the links; the link spans add
        // the underline.
        Text(
            text = annotatedString,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(UniverseR.color.token_text_caption),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}

/**
 * Makes two passes over AppLanguage.entries, and the first match in declaration order wins. Pass
 * one needs both language and country to match; pass two matches language only. For example, with
 * only a pt_PT entry, a pt_BR system locale misses pass one and matches it in pass two. If nothing
 * matches, ENGLISH is returned.
 */
private fun findMatchingLanguage(systemLocale: Locale): AppLanguage {
    val systemLanguage = systemLocale.language
    val systemCountry = systemLocale.country

    // 第一优先级：精确匹配 language + country
    for (language in AppLanguage.entries) {
        // Entries with no locale can never match and are skipped in both passes.
        val languageLocale = language.locale ?: continue
        if (languageLocale.language == systemLanguage &&
            languageLocale.country == systemCountry) {
            return language
        }
    }

    // 第二优先级：只匹配 language 大类（忽略 country）
    for (language in AppLanguage.entries) {
        val languageLocale = language.locale ?: continue
        if (languageLocale.language == systemLanguage) {
            return language
        }
    }

    return AppLanguage.ENGLISH
}

/**
 * Reads "app_language" from the "language_settings" storage. A missing value is treated as
 * FOLLOW_SYSTEM, which is then resolved to a concrete language through the system locale.
 */
private fun getCurrentDisplayLanguageName(context: Context): String {
    val currentLanguageCode = KVStorageProvider.getStorage(context, "language_settings")
        .getString("app_language")

    var currentLanguage = if (currentLanguageCode == null) {
        AppLanguage.FOLLOW_SYSTEM
    } else {
        AppLanguage.fromCode(currentLanguageCode)
    }

    // If the user chose "FOLLOW_SYSTEM", get the system locale
    if (currentLanguage == AppLanguage.FOLLOW_SYSTEM) {
        // Get system default locale (first in the list)
        val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
                ?: Locale.getDefault()
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }

        // Try to find exact or language-level match in AppLanguage
        currentLanguage = findMatchingLanguage(systemLocale)
    }

    // Look up the display name string by its resource name
    val resourceId = context.resources.getIdentifier(
        currentLanguage.stringResName,
        "string",
        context.packageName
    )

    // When the lookup fails, the raw resource name is shown instead, so the label is never empty.
    return if (resourceId != 0) {
        context.getString(resourceId)
    } else {
        // Fall back to the resource name itself if not found
        currentLanguage.stringResName
    }
}
