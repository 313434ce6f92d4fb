/*
 * Shows the assistant's skills as a lazy list fed by the view model's skills state, or a centered
 * illustration and caption when there are no skills and nothing is loading. On entering
 * composition it asks the view model to load skills if none are present, and asks for more skills
 * when scrolling nears the end. Visible rows are logged once each as view events, deduplicated by
 * skill id. Taps log a click event and open the skill detail through the home service. Both events
 * are sent only when the page state is Main and carries a claw token, but taps always open the
 * detail.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.Skill
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.home.api.HomeServiceCompanion

@Composable
fun SkillsScreen(modifier: Modifier = Modifier) {
    val viewModel = AssistantCompositionLocals.viewModelLocal.current
    val skillsDataState by viewModel.skillsDataState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val mainPageState = uiState.pageState as? AssistantPageState.Main
    // Null whenever the page state is not Main, and then both the view and the click logging are
    // skipped.
    val clawToken = mainPageState?.clawToken

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every state
    // change.
    LaunchedEffect(Unit) {
        if (skillsDataState.skills.isEmpty() && !skillsDataState.isLoading) {
            viewModel.loadSkills()
        }
    }

    // 已曝光过的 skill 集合，去重用
    val exposedSkillIds = remember { mutableStateOf<Set<String>>(emptySet()) }

    // 列表数量变化时重置曝光记录
    LaunchedEffect(skillsDataState.skills.size) {
        // Runs on first composition and again whenever the count changes, for example from 20 to
        // 40 after loading more. Ids logged before may then be logged again the next time a
        // visible-items update is collected.
        exposedSkillIds.value = emptySet()
    }

    // 当列表为空时显示空状态UI
    if (skillsDataState.skills.isEmpty() && !skillsDataState.isLoading) {
        val scrollState = rememberScrollState()
        Box(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.assistant_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(160.dp)
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(id = R.string.Axon_Assistant_NothingHereYet_Empty),
                    color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_caption),
                    fontSize = 14.sp
                )
            }
        }
        // Returning here means the list state and the effects below are only created once there
        // are skills to show.
        return
    }

    val listState = rememberLazyListState()

    // 定义加载更多的逻辑
    val shouldLoadMore = remember {
        derivedStateOf {
            // The result is false when nothing is laid out yet, because there is no last visible
            // item. With 20 items, it becomes true once index 17 is visible, since 17 >= 20 - 3.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItems = listState.layoutInfo.totalItemsCount
            lastVisibleItem?.index?.let {
                it >= totalItems - 3 // 滚动到倒数第三项时，触发加载更多
            } ?: false
        }
    }

    // 监听加载更多的状态
    LaunchedEffect(shouldLoadMore.value) {
        // The effect is keyed on the boolean, so a request is made only when the value flips to
        // true. More items raise the total, which turns it false again until the user nears the
        // new end.
        if (shouldLoadMore.value) {
            viewModel.loadMoreSkills() // 请求下一页数据
        }
    }

    // 使用 snapshotFlow 监听可见区域的变化，触发曝光事件
    LaunchedEffect(listState) {
        // Emits again whenever the set of laid-out items changes, so each scroll step re-checks
        // every visible row.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                visibleItems.forEach { itemInfo ->
                    val itemKey = itemInfo.key as? String ?: return@forEach
                    if (clawToken != null && !exposedSkillIds.value.contains(itemKey)) {
                        val skill = skillsDataState.skills.find { it.id == itemKey }
                        if (skill != null) {
                            // The id is recorded before the event is sent, so later emissions
                            // showing the same row do not log it twice.
                            exposedSkillIds.value = exposedSkillIds.value + itemKey
                            // The position is zero-based, matching the index sent with the click
                            // event.
                            val position = skillsDataState.skills.indexOf(skill)
                            AppLogEventSink.onEvent(
                                "axon_mobile_assistant_skill_view",
                                mapOf(
                                    "claw_token" to clawToken,
                                    "skill_id" to skill.id,
                                    "skill_name" to skill.name,
                                    "position" to position
                                )
                            )
                        }
                    }
                }
            }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        state = listState
    ) {
        // Stable id keys keep row identity across reloads and let the exposure code above map a
        // visible item back to its skill.
        itemsIndexed(
            items = skillsDataState.skills,
            // 以 skill id 作为 key，曝光统计据此查找 skill
            key = { _, skill -> skill.id }
        ) { index, skill ->

            SkillItem(
                skill = skill,
                onClick = {
                    if (clawToken != null) {
                        // The click is logged before the detail opens, and only when a claw token
                        // is present.
                        AppLogEventSink.onEvent(
                            "axon_mobile_assistant_skill_click",
                            mapOf(
                                "claw_token" to clawToken,
                                "skill_id" to skill.id,
                                "skill_name" to skill.name,
                                "position" to index
                            )
                        )
                    }
                    HomeServiceCompanion.instance()
                        .openSkillDetail(
                            skill.id,
                            skill.name,
                            skill.description,
                            skill.isEnabled,
                            skill.fileToken
                        )
                })
            // Skill 间的 Divider
            if (index < skillsDataState.skills.size - 1) {
                // Dividers appear only between rows. With three skills, rows 0 and 1 get a divider
                // and the last row does not.
                HorizontalDivider(
                    modifier = Modifier,
                    color = colorResource(io.mirozo.app.universedesign.R.color.token_line_l2default),
                    thickness = 1.dp
                )
            }
        }
    }
}

/**
 * Draws one skill row: a fixed icon, the skill name, and a description cut to two lines with an
 * ellipsis, with the whole row tappable.
 */
@Composable
private fun SkillItem(
    skill: Skill,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition. It is passed with a null
    // indication, so a tap gives no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null  // 移除点击时的涟漪效果
            )
            { onClick() }
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_flash_stroke_22),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = io.mirozo.app.universedesign.R.color.token_icon_n3)
        )

        Spacer(Modifier.width(10.dp))

        // The weight gives the text column all the width left after the 20dp icon and the 10dp
        // spacer, so long names and descriptions wrap instead of pushing past the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = skill.name,
                color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
            Text(
                text = skill.description,
                color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_placeholder),
                fontSize = 12.sp,
                lineHeight = 22.sp,
                maxLines = 2, // 限制最多显示 2 行
                overflow = TextOverflow.Ellipsis // 超出显示省略号
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun SkillsScreenPreview() {
    // SkillsScreen reads the view model from AssistantCompositionLocals first, so this preview
    // renders only if that local resolves to a value here.
    SkillsScreen()
}
