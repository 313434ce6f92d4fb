/*
 * Lets the user pick the app language from the AppLanguage entries and saves the choice in
 * key-value storage. LanguageSettingActivity hosts LanguageSettingScreen, which reads the stored
 * code to find the current language, keeps the pending pick in Compose state, and shows a confirm
 * button only while the two differ. Confirming logs an analytics event and opens a dialog. Only
 * that dialog's confirm button calls back into the activity, which writes or removes the stored
 * code and then relaunches the app. Row labels come from string resources looked up by each
 * language's stringResName.
 */
package io.mirozo.app.home.setting.language

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.activity.BaseAppCompatActivity
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import android.content.res.Resources
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.ConfigurationCompat
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.components.CustomRadioButton
import io.mirozo.app.home.monitor.HomeBusinessMonitor.LanguageClickType
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.language.AppLanguage
import io.mirozo.app.universedesign.R
import java.util.Locale

private const val TAG = "LanguageSettingActivity"

/**
 * 獲取語言的顯示名稱
 * 根據語言對象自動生成string resource ID並轉換為實際的本地化文字
 *
 * @param context 上下文對象
 * @param language AppLanguage對象
 * @return 本地化的語言名稱，如果找不到則返回stringResName作為fallback
 */
@SuppressLint("LocalContextGetResourceValueCall")
private fun getLanguageDisplayName(context: Context, language: AppLanguage): String {
    // The resource is found by name at runtime, so a stringResName with no matching string entry
    // in this package yields 0 instead of failing at build time.
    val resId = context.resources.getIdentifier(
        language.stringResName,
        "string",
        context.packageName
    )
    // getIdentifier returns 0 when nothing matches; that case falls through to the raw name so the
    // row never shows an empty label.
    return if (resId != 0) {
        context.getString(resId)
    } else {
        // 如果找不到對應的string resource，返回stringResName作為fallback
        language.stringResName
    }
}

/**
 *
 * 通過系統locale獲取 AppLanguage
 *
 * @param locale 目前語言對象
 * @return  對應的 AppLanguage
 */
private fun findMatchingLanguage(locale: Locale): AppLanguage {
    // Only language and country are compared; script and variant are ignored, so two entries that
    // differ only by script can both match the same locale.
    val primaryLanguage = locale.language
    val country = locale.country

    // 首先嘗試匹配language code和country
    for (language in AppLanguage.entries) {
        // Entries whose locale is null are skipped in both passes, so they can never be returned
        // as a match.
        val appLocale = language.locale
        if (appLocale != null && appLocale.language == primaryLanguage && appLocale.country == country) {
            return language
        }
    }

    // 如果沒有找到完全匹配，嘗試只匹配language code
    for (language in AppLanguage.entries) {
        // The second pass relaxes the country check and returns the first entry in declaration
        // order whose language matches. For example, if a device locale has language "zh" and a
        // country that no entry has, the earliest "zh" entry is chosen, so entry order decides the
        // result.
        val appLocale = language.locale
        if (appLocale != null && appLocale.language == primaryLanguage) {
            return language
        }
    }

    // 如果都找不到，返回默認語言
    return AppLanguage.ENGLISH
}

/**
 * 獲取系統語言的顯示名稱
 * 通過查找匹配的 AppLanguage 來獲取正確的翻譯名稱
 *
 * @param context 上下文對象
 * @return 系統語言的動態本地化名稱
 */
private fun getSystemLanguageDisplayName(context: Context): String {
    // Resources.getSystem() reports the device configuration rather than this app's, so the result
    // follows the device locale even when the app runs in a stored language.
    val systemLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            ?: Locale.getDefault()
    } else {
        // Below API 24 the configuration exposes a single locale; from API 24 on, the first of the
        // preferred list is used, and Locale.getDefault() is used if that list is empty.
        @Suppress("Deprecation")
        Resources.getSystem().configuration.locale
    }

    // 找到匹配的 AppLanguage
    val matchingLanguage = findMatchingLanguage(systemLocale)

    // 獲取該語言的本地化名稱
    return getLanguageDisplayName(context, matchingLanguage)
}


/**
 * Draws one selectable row. Tapping anywhere on the row or on the radio button calls the same
 * onClick.
 */
@Composable
fun LanguageItem(
    language: AppLanguage,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on language, so the resource lookups run once per row rather than on every
    // recomposition.
    val languageName = remember(language) {
        // 如果是intl-follow-system，語言名稱行模仿intl-system的呈現效果
        if (language == AppLanguage.FOLLOW_SYSTEM) {
            // The follow-system label is built by concatenation: the follow-system entry's own
            // string comes first and the matched device language name follows it.
            val systemLanguageName = getSystemLanguageDisplayName(context)
            val followSystemFormat = getLanguageDisplayName(context, language)
            "$followSystemFormat$systemLanguageName"
        } else {
            getLanguageDisplayName(context, language)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = languageName,
            color = colorResource(R.color.neutral_n900),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 20.sp
        )
        CustomRadioButton(checked = isSelected, onClick = onClick)

    }
}


/**
 * The stored language is the baseline, and selectedLanguage holds the unconfirmed pick. Nothing is
 * saved here; saving happens only when onConfirmClick is called from the dialog.
 */
@Composable
fun LanguageSettingScreen(
    onBackClick: () -> Unit,
    onConfirmClick: (AppLanguage) -> Unit
) {


    // Keyed on Unit, so the page-view event fires once each time the screen enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        AppLogEventSink.onEvent(
            "axon_mobile_language_page_view"
        )
    }

    val context = LocalContext.current
    val prefs = KVStorageProvider.getStorage(context, "language_settings")

    // A missing key means no language was ever chosen, or it was cleared for FOLLOW_SYSTEM. In
    // both cases the current language is FOLLOW_SYSTEM.
    fun getCurrentLanguage(): AppLanguage {
        val languageCode = prefs.getString("app_language")

        return if (languageCode == null) {
            // 如果未設置語言，返回FOLLOW_SYSTEM
            AppLanguage.FOLLOW_SYSTEM
        } else {
            AppLanguage.fromCode(languageCode)
        }
    }

    // Storage is read again on every recomposition. selectedLanguage below is seeded only from the
    // first read, because remember ignores later values.
    val currentLanguage = getCurrentLanguage()

    var selectedLanguage by remember { mutableStateOf(currentLanguage) }
    var showVoiceInputConfirmDialog by remember { mutableStateOf(false) }

    fun onLanguageSelect(language: AppLanguage) {
        selectedLanguage = language
    }

    // For example, with FOLLOW_SYSTEM stored and ENGLISH tapped, showConfirm becomes true; tapping
    // FOLLOW_SYSTEM again hides the button.
    val showConfirm = selectedLanguage != currentLanguage
    // The confirm button floats over the bottom of the list. This extra 80 dp lets the last row
    // scroll clear of the button's 48 dp height plus its 20 dp bottom margin.
    val scrollBottomPadding = if (showConfirm) 80.dp else 0.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TitleBar(
                title = stringResource(HomeR.string.Axon_Settings_Language_Button),
                onBackClick = onBackClick
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 22.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(10.dp))

                // Language list
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.neutral_n00_60))
                ) {
                    // A row is drawn for every AppLanguage entry in declaration order, so adding
                    // an enum constant adds a row.
                    AppLanguage.entries.forEachIndexed { index, language ->
                        LanguageItem(
                            language = language,
                            isSelected = selectedLanguage == language,
                            onClick = { onLanguageSelect(language) }
                        )
                        
                        // A divider is placed between rows only. With n entries, n - 1 dividers
                        // are drawn, and none follows the last row.
                        if (index < AppLanguage.entries.size - 1) {
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = colorResource(R.color.neutral_n150)
                            )
                        }
                    }
                }
                // The spacer is 20 dp without the button and 100 dp with it, which matches the
                // overlap reserved above.
                Spacer(modifier = Modifier.height(20.dp + scrollBottomPadding))
                // Under edge-to-edge the content extends behind the navigation bar, so this inset
                // spacer keeps the last row reachable above it.
                Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
            }
        }
        // The button is a sibling of the Column inside the Box, so it overlays the list instead of
        // taking layout space.
        if (showConfirm) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 22.dp)
                    .padding(bottom = 20.dp)
            ) {
                GradientTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(HomeR.string.Axon_Common_Confirm_Button),
                    fontSize = 16.sp,
                    isPrimary = true,
                    enabled = true,
                    accentColor = colorResource(R.color.neutral_n950),
                    contentColor = colorResource(R.color.token_text_on_primary_body),
                    onClick = {
                        val fromLang = if (currentLanguage == AppLanguage.FOLLOW_SYSTEM) {
                            "follow-system"
                        } else {
                            // FOLLOW_SYSTEM is logged as the fixed label "follow-system" instead
                            // of its code, and the same rule applies to toLang below.
                            currentLanguage.code
                        }
                        val toLang = if (selectedLanguage == AppLanguage.FOLLOW_SYSTEM) {
                            "follow-system"
                        } else {
                            selectedLanguage.code
                        }
                        AppLogEventSink.onEvent(
                            "axon_mobile_language_page_click",
                            mapOf(
                                "click" to LanguageClickType.CONFIRM.value,
                                "from_language" to fromLang,
                                "to_language" to toLang
                            )
                        )
                        showVoiceInputConfirmDialog = true
                    }
                )
            }
        }
        // Cancel or an outside dismiss only hides the dialog. selectedLanguage is kept, so the
        // confirm button stays visible and the user can confirm again.
        if (showVoiceInputConfirmDialog) {
            MiroZoAlertDialog(
                onDismissRequest = { showVoiceInputConfirmDialog = false },
                title = stringResource(HomeR.string.Axon_MultiLanguage_ChangeLanguage_PopupTitle),
                message = stringResource(HomeR.string.Axon_MultiLanguage_RestartToApply_PopupBody),
                confirmButton = DialogButton(
                    text = stringResource(HomeR.string.Axon_Mobile_SwitchLangugage_Switch_Button),
                    style = ButtonStyle.Primary,
                    onClick = {
                        showVoiceInputConfirmDialog = false
                        onConfirmClick(selectedLanguage)
                    }
                ),
                dismissButton = DialogButton(
                    text = stringResource(HomeR.string.Axon_Common_Cancel_Button),
                    style = ButtonStyle.Secondary,
                    onClick = {
                        showVoiceInputConfirmDialog = false
                    }
                )
            )
        }
    }
}

/**
 * Shows [LanguageSettingScreen]. A confirmed language is stored under "app_language" in the
 * "language_settings" storage that AppLocaleWrapper reads (removed for FOLLOW_SYSTEM), and the app
 * restarts from its launcher so every screen is built again in that language.
 */
class LanguageSettingActivity : BaseAppCompatActivity() {
    /**
     * Edge-to-edge is set before setContent so the insets used by the screen's padding are already
     * in effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        setContent {
            LanguageSettingScreen(
                onBackClick = { finish() },
                onConfirmClick = { language -> applyLanguage(language) }
            )
        }
    }

    /**
     * The order matters: storage is written before the relaunch so the new task starts with the
     * new value. Removing the key for FOLLOW_SYSTEM is what makes getCurrentLanguage read null
     * later.
     */
    private fun applyLanguage(language: AppLanguage) {
        val prefs = KVStorageProvider.getStorage(this, "language_settings")
        if (language == AppLanguage.FOLLOW_SYSTEM) {
            prefs.remove("app_language")
        } else {
            prefs.putString("app_language", language.code)
        }
        // CLEAR_TASK together with NEW_TASK drops the existing task's activities, so screens built
        // in the old language are not kept. If the package has no launch intent, no restart
        // happens and the activity just finishes.
        packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // This runs whether or not a launch intent was found, so the settings screen always closes
        // after a confirmed change.
        finish()
    }
}
