/*
 * Renders the recommended-skills list screen and its rows in Compose. RecommendedSkillsScreen
 * chooses among a spinner, an empty message or the list, based on isLoading and whether the list
 * is empty. The list stacks every skill inside one rounded card, drawing each through
 * RecommendedSkillItem. Each row gets lambdas that close over its skill, so the caller's callbacks
 * learn which RecommendedSkill was acted on. Add progress is not tracked here: the caller puts ids
 * into addingSkillIds and removes them again, and that is what switches a row between spinner,
 * done icon and Add button. The only flag a row keeps for itself is whether its menu is open.
 */
@file:JvmName("RecommendedSkillsFragmentKt")

package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.RecommendedSkill
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.common_ui.UDMenu
import io.mirozo.app.common_ui.UDMenuItem
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * Skill row with an add / status slot and a 3-dot dropdown.
 * - TrySkill
 * - Share
 * - DeleteSkill (installed only)
 */
@Composable
fun RecommendedSkillItem(
    skill: RecommendedSkill,
    isAdding: Boolean,
    onAddClick: () -> Unit,
    onTryClick: () -> Unit,
    onShareClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The open flag is remembered by the row's position inside the card's forEachIndexed loop, not
    // by skill id. It survives recomposition and starts closed when the row first enters
    // composition.
    var showMenu by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Giving this column weight 1f lets it take whatever width is left after the 12dp spacer
        // and the status column. A long name or description therefore ellipsizes instead of
        // pushing the Add button and menu off the row.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = skill.name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.neutral_n900),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The 4dp spacer sits inside the check along with the description. A skill with an
            // empty desc gets a shorter, name-only row with no leftover gap under the title.
            if (skill.desc.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = skill.desc,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = colorResource(R.color.neutral_n500),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Status / Add + 3-dot menu column
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The slot has a fixed 28dp height and a minimum width of 56dp, whichever of the three
            // states it shows. This keeps the menu button below it in the same place as the
            // spinner, done icon and Add button take turns.
            Box(
                modifier = Modifier
                    .widthIn(min = 56.dp)
                    .height(28.dp),
                contentAlignment = Alignment.Center
            ) {
                // The branches are checked in order, so isAdding wins. A skill that already
                // reports isInstalled but whose id is still in addingSkillIds shows the spinner.
                // The Add button appears only when neither condition holds.
                when {
                    isAdding -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = colorResource(R.color.token_fill_primary),
                            strokeWidth = 2.dp
                        )
                    }
                    skill.isInstalled -> {
                        Icon(
                            painter = painterResource(drawable.mino_icon_done_outlined),
                            contentDescription = stringResource(string.Axon_Skills_Recommended_Installed_Status),
                            modifier = Modifier.size(20.dp),
                            tint = colorResource(R.color.token_fill_primary)
                        )
                    }
                    else -> {
                        // Modifier order sets the tap area. clip and background come before
                        // clickable, and padding comes after it, so the whole rounded pill,
                        // padding included, responds to taps. indication = null means the tap
                        // shows no ripple.
                        Box(
                            modifier = Modifier
                                .height(28.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .background(colorResource(R.color.token_fill_primary))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onAddClick
                                )
                                .padding(horizontal = 12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(string.Axon_Skills_Add_Button),
                                style = TextStyle(
                                    color = colorResource(R.color.neutral_n00),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
            }

            // 3-dot overflow menu
            Box {
                // The button only opens the menu. Closing happens through onDismissRequest or
                // through one of the item actions below.
                IconButton(
                    onClick = { showMenu = true },
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.MoreVert,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(R.color.neutral_n500)
                    )
                }
                // Each item lambda sets showMenu to false before calling the caller's callback.
                // The menu therefore closes even when the callback navigates away or starts slow
                // work. Try and Share are always present, so every row's menu has at least two
                // entries.
                UDMenu(
                    expanded = showMenu,
                    onDismissRequest = { showMenu = false }
                ) {
                    // 1. TrySkill — always visible
                    UDMenuItem(
                        stringResource(string.Axon_Skills_TrySkill_Button),
                        painterResource(drawable.mino_icon_taskchat_outlined),
                        { showMenu = false; onTryClick() }
                    )
                    // 2. Share — always visible
                    UDMenuItem(
                        stringResource(string.Axon_Share_Share_Button),
                        painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_share_outlined),
                        { showMenu = false; onShareClick() }
                    )
                    // 3. DeleteSkill — only visible when installed; styled in the danger color.
                    if (skill.isInstalled) {
                        // Because this entry sits inside the isInstalled check, a skill that is
                        // not installed gets a two-item menu. An installed skill gets three, with
                        // Delete last.
                        UDMenuItem(
                            stringResource(string.Axon_Skills_DeleteSkill_Button),
                            painterResource(drawable.mino_icon_delete_outlined),
                            { showMenu = false; onDeleteClick() },
                            textColor = colorResource(io.mirozo.app.universedesign.R.color.token_function_danger),
                            iconTint = colorResource(io.mirozo.app.universedesign.R.color.token_function_danger)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-screen "Official Recommended Skills" list.
 */
@Composable
fun RecommendedSkillsScreen(
    recommendedSkills: List<RecommendedSkill>,
    isLoading: Boolean,
    addingSkillIds: Set<String>,
    onBackClick: () -> Unit,
    onAddSkill: (RecommendedSkill) -> Unit,
    onTrySkill: (RecommendedSkill) -> Unit,
    onShareSkill: (RecommendedSkill) -> Unit,
    onDeleteSkill: (RecommendedSkill) -> Unit
) {
    // background is applied before windowInsetsPadding, so the overlay color also fills the
    // status-bar area. The title bar and content start below that inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            TitleBar(
                title = stringResource(string.Axon_Skills_Recommended_OfficialRecommended_Title),
                onBackClick = onBackClick
            )

            // The branch order decides what a refresh looks like. With isLoading true and an empty
            // list, the centered spinner shows. With isLoading true and, say, 5 skills already
            // present, the second condition fails, so the list stays visible instead of blanking.
            // Only a non-loading empty list shows the empty-state text.
            when {
                isLoading && recommendedSkills.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = colorResource(R.color.primary_pri500)
                        )
                    }
                }
                recommendedSkills.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(string.Axon_Skills_Recommended_NoSkillsAvailable_EmptyState),
                            fontSize = 14.sp,
                            color = colorResource(R.color.neutral_n500)
                        )
                    }
                }
                else -> {
                    // All rows are composed inside the first item, so they can share one rounded,
                    // clipped background. As a result the LazyColumn composes the whole card at
                    // once rather than one skill at a time. Horizontal padding is 22dp here, added
                    // to the 16dp each row pads itself.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 22.dp),
                        contentPadding = PaddingValues(vertical = 8.dp)
                    ) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(colorResource(R.color.neutral_n00_60))
                            ) {
                                // isAdding is worked out per skill as membership of skill.id in
                                // addingSkillIds. Two skills with the same id would both show the
                                // spinner together.
                                recommendedSkills.forEachIndexed { index, skill ->
                                    val isAdding = skill.id in addingSkillIds
                                    // Each lambda captures this iteration's skill, so one generic
                                    // callback from the caller is bound to the specific
                                    // RecommendedSkill for that row.
                                    RecommendedSkillItem(
                                        skill = skill,
                                        isAdding = isAdding,
                                        onAddClick = { onAddSkill(skill) },
                                        onTryClick = { onTrySkill(skill) },
                                        onShareClick = { onShareSkill(skill) },
                                        onDeleteClick = { onDeleteSkill(skill) }
                                    )
                                    // Dividers go only between rows. For 3 skills, indices 0 and 1
                                    // satisfy index < 2 and get a divider, while index 2 does not.
                                    // That gives 2 dividers and no line along the card's rounded
                                    // bottom edge.
                                    if (index < recommendedSkills.size - 1) {
                                        HorizontalDivider(
                                            thickness = 1.dp,
                                            color = colorResource(R.color.neutral_n150)
                                        )
                                    }
                                }
                            }
                        }

                        // This trailing item adds 16dp below the card, on top of the 8dp vertical
                        // contentPadding. The last row then ends clear of the bottom edge when
                        // scrolled fully down.
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }

}
