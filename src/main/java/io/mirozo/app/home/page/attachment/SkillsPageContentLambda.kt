/*
 * Builds the skills panel as a Compose layout. Its pieces are a header with a back button, a title
 * and a link to recommended skills, then a height-capped scrolling list of skills or an empty
 * state, then a divider, a manage-skills row, and space for the navigation bar. The skill list and
 * the loading flag are read from shared MutableState holders, so changing either from outside
 * recomposes the list. Both header-link and manage-row clicks go through companion helpers that
 * first log one event name, tagged with a different click type, and then perform the action.
 */
package io.mirozo.app.home.page.attachment

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bytedance.axon.axon_android.Skill

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.commonui.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.setting.personalization.RecommendedSkillsActivity

/**
 * Lambda class for SkillsPageContent.
 * Contains the layout and structure of the skills list.
 */
internal class SkillsPageContentLambda(
    private val headerTextColor: Color,
    private val iconColor: Color,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val openManageSkills: () -> Unit,
    private val onSkillSelected: (Skill) -> Unit,
    private val dividerColor: Color,
    private val onBackClick: () -> Unit,
    private val skills: MutableState<List<Skill>>,
    private val isLoading: MutableState<Boolean>
) {
    /**
     * Takes the caller's BoxWithConstraintsScope only to read maxHeight, which limits how tall the
     * list may grow so the fixed rows below it stay on screen.
     */
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // This is the bottom navigation-bar inset converted to dp. It is counted in the height
        // budget because the last Spacer of the Column pads by the same inset.
        val navigationBarHeight =
            WindowInsets.navigationBars
                .asPaddingValues()
                .calculateBottomPadding()

        // base layout of SkillsPageContent:
        // IconButton: 40dp + 13dp
        // Spacer: 8dp
        // Skills List: maxHeight - contentHeight, at least 100dp
        // Spacer: 8dp
        // Divider: 1dp
        // Manage Skills Button: 36dp
        // Spacer: 16dp
        // Navigation Bar Height: navigationBarHeight
        val contentHeight =
            40.dp + 13.dp + 8.dp + 1.dp + 8.dp + 16.dp + 36.dp + navigationBarHeight
        // The fixed rows add up to 122dp plus the inset. With maxHeight 600dp and a 24dp inset,
        // the list may grow to 600 - 146 = 454dp. With maxHeight 200dp, the result is 54dp, which
        // is raised to 100dp, so the column can then overflow its box.
        val skillsListMaxHeight = (boxWithConstraintsScope.maxHeight - contentHeight).coerceAtLeast(100.dp)

        // The order of children must match the height budget above. Changing any fixed height or
        // spacer without updating contentHeight lets the list push the manage row or the bottom
        // padding off screen.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            // The 13dp top padding and the 40dp height are the first two terms of contentHeight.
            // The back button, title and link share this one Box and are placed by alignment, not
            // laid out in a row.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, top = 13.dp)
                .height(40.dp),
                contentAlignment = Alignment.TopStart) {
                // The back button hands the click straight to onBackClick and does no logging.
                GradientIconButton(
                    icon = painterResource(R.drawable.mino_icon_back_outlined),
                    iconSize = 20.dp,
                    onClick = onBackClick,
                    contentDescription = "Back",
                    tint = colorResource(io.mirozo.app.universedesign.R.color.neutral_n600),
                    height = 40.dp,
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                )

                // The title is centred on the whole header width, independent of the widths of the
                // back button and the link.
                Text(modifier = Modifier.align(Alignment.Center),
                    text = stringResource(io.mirozo.app.home.R.string.Axon_Skills_SlashMenu_Title),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        fontWeight = FontWeight(500),
                        color = colorResource(io.mirozo.app.universedesign.R.color.token_text_title),
                    )
                )

                // This interaction source is remembered so it survives recomposition. Together
                // with indication = null it makes the link clickable without a ripple.
                val interactionSource = remember { MutableInteractionSource() }
                androidx.compose.foundation.layout.Row(modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // The click goes through the companion helper so that the event is logged
                        // before the activity starts.
                        onRecommendedSkillsClick(context)
                    }
                    .padding(horizontal = 8.dp , vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(io.mirozo.app.home.R.string.Axon_Skills_Recommended_OfficialRecommended_Button),
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight(400),
                            color = headerTextColor,
                            letterSpacing = 0.18.sp,
                        )
                    )
                    // The icon is decorative, with a null content description, and takes the same
                    // tint as the link text.
                    Icon(painter = painterResource(io.mirozo.app.home.R.drawable.mino_newtab_outlined), contentDescription = null
                        , tint = headerTextColor
                        , modifier = Modifier
                            .size(14.dp))
                }
            }

            // This is one of the two 8dp spacers counted in contentHeight.
            Spacer(modifier = Modifier.height(8.dp))

            // Skills List
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = skillsListMaxHeight)
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The empty state appears only once loading has finished with no skills. While
                // loading with an empty list, the else branch adds zero rows, so the list shows
                // nothing.
                if (skills.value.isEmpty() && !isLoading.value) {
                    item {
                        EmptySkillsItem(headerTextColor, onDismiss, context, openManageSkills, iconColor)
                    }
                } else {
                    // Each row gets the whole MutableState and its index rather than the Skill
                    // itself, and it reads the element on its own.
                    items(skills.value.size) { index ->
                        SkillsListItem(iconColor, onSkillSelected, onDismiss, skills, index)
                    }
                }
            }

            // Add extra space to create distance between content and divider
            Spacer(modifier = Modifier.height(8.dp))

            // Divider
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .height(1.dp)
                .background(dividerColor))

            // Manage Axon Skills Button
            val interactionSource = remember { MutableInteractionSource() }
            // The vertical padding of 8dp on each side plus the 20dp icon matches the 36dp
            // budgeted for this row. It is clickable without a ripple, like the header link.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // The click is logged first and then openManageSkills runs.
                        onManageSkillsClick(openManageSkills)
                    }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so screen readers rely on the label text next to it.
                Icon(painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_preferencessetting_outlined), contentDescription = null, tint = iconColor, modifier = Modifier.size(20.dp))

                Text(
                    text = stringResource(io.mirozo.app.home.R.string.Axon_Skills_SlashMenu_Manage_Button),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight(400),
                        color = colorResource(io.mirozo.app.universedesign.R.color.token_text_title),
                        letterSpacing = 0.21.sp
                    )
                )
            }

            // Add some bottom padding
            Spacer(modifier = Modifier.height(16.dp))
            // This spacer is as tall as the navigation-bar inset, which keeps the manage row above
            // the system bar and accounts for navigationBarHeight in the budget.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }

    /**
     * The click helpers hold no state and get everything they need through their parameters, so
     * they live in the companion.
     */
    companion object {
        /**
         * The event uses the same name as the recommended-skills click and differs only in its
         * click value, so the two actions can be told apart.
         */
        private fun onManageSkillsClick(openManageSkills: () -> Unit) {
            AppLogEventSink.onEvent(
                "axon_mobile_input_skills_page_click",
                mutableMapOf("click" to HomeBusinessMonitor.SkillsClickType.MANAGE.value)
            )
            // This runs after logging, so an event is recorded even if opening the manage screen
            // fails.
            openManageSkills()
        }

        /**
         * Logs the official-recommendation click and then starts the recommended-skills activity
         * from the given context.
         */
        private fun onRecommendedSkillsClick(context: Context) {
            AppLogEventSink.onEvent(
                "axon_mobile_input_skills_page_click",
                mutableMapOf("click" to HomeBusinessMonitor.SkillsClickType.OFFICIAL.value)
            )
            // The intent is built by the activity's own factory, so this helper passes only the
            // context.
            context.startActivity(RecommendedSkillsActivity.createIntent(context))
        }
    }
}

/** The skills page's empty state: the no-skills text and the create and upload actions. */
@Composable
internal fun LazyItemScope.EmptySkillsItem(
    headerTextColor: Color,
    onDismiss: () -> Unit,
    context: Context,
    openManageSkills: () -> Unit,
    iconColor: Color,
) = SkillsHeaderContent(iconColor, onDismiss, context, openManageSkills, headerTextColor).invoke(this)

/** The row of the skill at [index] in [skills]. */
@Composable
internal fun LazyItemScope.SkillsListItem(
    iconColor: Color,
    onSkillSelected: (Skill) -> Unit,
    onDismiss: () -> Unit,
    skills: MutableState<List<Skill>>,
    index: Int,
) = SkillsItemContent(iconColor, onSkillSelected, onDismiss, skills).invoke(this, index)
