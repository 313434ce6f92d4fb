/*
 * Builds the skills entry row and the skills page of the attachment area. SkillsPageContent casts
 * the age-gate local to RustViewModel, asks its user view model for a skills view model, and
 * streams that model's skill list into two remembered state holders that the page body also
 * receives. A second effect logs one page-view event once loading has ended, and a disposable
 * effect destroys each skills view model when it is replaced or the page leaves composition. The
 * private row composables draw single skills and actions, and the internal lowercase wrappers at
 * the end expose them to other code.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.Skill
import com.bytedance.axon.axon_android.SkillsVm
import com.bytedance.axon.axon_android.asFlow
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R.string
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.universedesign.R
import app.locals.AgeGateLocals

/**
 * One row per skill: a fixed 46dp height, an icon tinted by the caller, and the skill name cut to
 * one line with an ellipsis. Tapping anywhere on the row calls onClick, and indication = null
 * means no press ripple is drawn.
 */
@Composable
private fun SkillListItem(skill: Skill, tint: Color, onClick: () -> Unit) {
    val titleTextColor = colorResource(R.color.token_text_title)
    // Remembered so the same interaction source is kept across recompositions instead of being
    // made anew each time.
    val contentInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(interactionSource = contentInteractionSource, indication = null, onClick = onClick)
                .padding(start = 2.dp, end = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(io.mirozo.app.home.R.drawable.icon_flash_stroke),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = tint,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the name only the width left after the 22dp icon and 12dp spacer, so a
        // long name is ellipsized instead of overflowing the row.
        Text(
            text = skill.name,
            modifier = Modifier.weight(1f),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(400),
                    color = titleTextColor,
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Tappable entry row that leads to the skills page: icon, localized title and a right chevron. The
 * caller's modifier comes first in the chain, so its size or padding applies before the row's
 * clip, click and 12dp vertical padding.
 */
@Composable
fun SkillsEntry(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val isDark = isSystemInDarkTheme()
    // In dark theme the icon, title and chevron use fixed colours. In light theme all three
    // resolve to the same neutral resource colour.
    val iconTint =
        if (isDark) {
            Color(0xFFF0F0F0)
        } else {
            colorResource(R.color.neutral_n950)
        }
    val titleColor =
        if (isDark) {
            Color(0xFFF0F0F0)
        } else {
            colorResource(R.color.neutral_n950)
        }
    val chevronTint =
        if (isDark) {
            Color(0xFF7A7A7A)
        } else {
            colorResource(R.color.neutral_n950)
        }
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() },
                )
                .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(io.mirozo.app.home.R.drawable.icon_flash_stroke),
            contentDescription = "Skills",
            modifier = Modifier.size(20.dp),
            tint = iconTint,
        )
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = stringResource(string.Axon_Skills_Skills_Title),
            modifier = Modifier.weight(1f),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(400),
                    color = titleColor,
                ),
        )
        Icon(
            painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_rightsmall_outlined),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = chevronTint,
        )
    }
}

/**
 * Compact 36dp row for an action with a caller-supplied drawable and label. spacedBy(8dp) puts the
 * gap between icon and label, so no Spacer is needed.
 */
@Composable
private fun SkillActionItem(
    iconRes: Int,
    label: String,
    tint: Color,
    onClick: () -> Unit,
) {
    val titleTextColor = colorResource(R.color.token_text_title)
    val contentInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .height(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(interactionSource = contentInteractionSource, indication = null, onClick = onClick)
                .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint,
        )
        Text(
            text = label,
            style =
                TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(400),
                    color = titleTextColor,
                    letterSpacing = 0.21.sp,
                ),
        )
    }
}

/**
 * Full-screen skills page. The skill list is reloaded whenever the user view model changes.
 * Selecting one skill reaches onSkillSelected as a one-element list.
 */
@Composable
fun SkillsPageContent(
    onBackClick: () -> Unit,
    onManageSkillsClick: () -> Unit = {},
    onRecommendedSkillsClick: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    onSkillSelected: (List<Skill>) -> Unit = {},
) {
    val context = LocalContext.current
    val isDark = isSystemInDarkTheme()
    val backgroundColor =
        if (isDark) {
            Color(0xFF252323)
        } else {
            Color(0xFFF1EFEF)
        }
    val titleColor =
        if (isDark) {
            Color(0xFF7A7A7A)
        } else {
            Color(0xFF858585)
        }
    val dividerColor =
        if (isDark) {
            Color(0xFF3A3A3A)
        } else {
            Color(0xFFE8E8E8)
        }
    val iconColor = Color(0xFF5D5D5D)
    val ageGateState = AgeGateLocals.ageGateLocal.current
    // Precondition: the age-gate local must hold a RustViewModel, or this cast throws a
    // ClassCastException.
    val rustViewModel = ageGateState as RustViewModel
    // Each new userVM value restarts the reload effect below.
    val userVmRaw by rustViewModel.userVM.collectAsState()

    // The State objects are kept, not just their delegated values, because SkillsListCollector and
    // the page body are handed these same holders and share their values with this function.
    val skillsState = remember { mutableStateOf<List<Skill>>(emptyList()) }
    var skills by skillsState
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    var skillsVmState by remember { mutableStateOf<SkillsVm?>(null) }
    // Guards the page-view event so it fires once per load of a user view model.
    var hasReportedSkillsPageView by remember { mutableStateOf(false) }

    // Reload the skill list whenever the user view model changes.
    LaunchedEffect(userVmRaw) {
        // The reset comes before the new view model is fetched, so a list from an earlier user is
        // not shown while loading, and the next load can report a fresh page view.
        isLoading = true
        skills = emptyList()
        hasReportedSkillsPageView = false

        val skillsVm = userVmRaw?.getSkillsVm()
        skillsVmState = skillsVm
        // With no user view model or no skills view model, loading ends at once with an empty
        // list, so the page view is reported with skill_count 0.
        if (skillsVm == null) {
            isLoading = false
            return@LaunchedEffect
        }

        val skillsFlow = skillsVm.createSkillListStream()
        // collect suspends for as long as the stream runs. It is cancelled when userVmRaw changes
        // or the page leaves composition, which ends the collection of the old stream.
        skillsFlow.asFlow().collect(SkillsListCollector(skillsState, isLoadingState))
    }

    // Report the page view once, after loading has finished.
    LaunchedEffect(isLoading, skills) {
        // Runs on every change to isLoading or skills, but the flag lets only the first run after
        // loading ends log the event. For example, if loading ends with 3 skills, one event with
        // skill_count 3 is logged, and later list updates log nothing until userVmRaw changes and
        // clears the flag.
        if (!isLoading && !hasReportedSkillsPageView) {
            hasReportedSkillsPageView = true
            AppLogEventSink.onEvent(
                "axon_mobile_input_skills_page_view",
                mapOf(
                    "skill_count" to skills.size,
                ),
            )
        }
    }

    // Keyed on the held view model. When it changes, the previous effect's onDispose runs and
    // destroys the old instance, and leaving composition destroys the current one.
    DisposableEffect(skillsVmState) {
        // Captured locally so onDispose destroys the view model this effect was created for, not
        // whatever skillsVmState holds by then.
        val heldSkillsVm = skillsVmState
        onDispose {
            heldSkillsVm?.destroy()
        }
    }

    // Fills the screen with the theme background. The page body is built by
    // SkillsPageContentLambda and then called with this BoxWithConstraints scope as its argument.
    // It receives both state holders and a callback that wraps the chosen skill in a list.
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // The page body: header, the skill list (or the empty-state actions) and the manage row.
        SkillsPageContentLambda(
            titleColor, iconColor, onDismiss, context, onManageSkillsClick,
            { skill -> onSkillSelected(listOf(skill)) }, dividerColor, onBackClick, skillsState, isLoadingState,
        )(this)
    }
}

/** A skill row of the skills page (SkillsItemContent). */
@Composable
internal fun skillListItem(skill: Skill, iconColor: Color, onSelect: () -> Unit) =
    SkillListItem(skill, iconColor, onSelect)

/** An action row of the empty skills page (SkillsHeaderContent). */
@Composable
internal fun skillActionItem(iconRes: Int, label: String, iconColor: Color, onClick: () -> Unit) =
    SkillActionItem(iconRes, label, iconColor, onClick)
