/*
 * Builds the profile screen's lazy-list content for activities, files or schedules, or handles a
 * tab selection, with kind choosing the branch and three untyped slots holding its inputs. The
 * secondary constructors fix kind 2 for schedules and kind 1 for files, putting the state in
 * source, the search query in label and the view model or grouped files in extra. Each list branch
 * reads state.value while it builds and appends a loading row when isLoadingMore is set.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.mirozo.app.assistant.data.ActivityDataState
import io.mirozo.app.assistant.data.FilesDataState
import io.mirozo.app.assistant.data.ProfileTab
import io.mirozo.app.assistant.data.ScheduleDataState
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Slots are cast per branch inside invoke, so a kind that does not match the slot types fails at
 * call time with ClassCastException, not at construction.
 */
private class LazyListContentBuilder(
    private val kind: Int,
    private val source: Any?,
    private val label: Any?,
    private val extra: Any?
) : (Any?) -> Unit {

    /**
     * Kind 2: the schedule state goes into source, searchQuery into label, and viewModel into
     * extra.
     */
    constructor(searchQuery: String, viewModel: ScheduleEditorManager, data: State<ScheduleDataState>) :
        this(2, data, searchQuery, viewModel)

    /**
     * Kind 1: the files state goes into source, searchQuery into label, and the grouped files into
     * extra.
     */
    constructor(filesByDate: List<GroupedFiles>, searchQuery: String, data: State<FilesDataState>) :
        this(1, data, searchQuery, filesByDate)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> with(arg as LazyListScope) {
                val activityState = source as State<ActivityDataState>
                val searchQuery = label as String
                val itemState = extra as MutableState<*>
                // Running position; each group captures its own start before the count advances
                var itemIndex = 0

                // Each group adds three rows: a header, one row holding all of its items, and a
                // spacer. Keys come from group.date with distinct prefixes, so each group's date
                // must be unique for the keys to stay unique.
                activityState.value.activities.forEach { group ->
                    item(key = "header_${group.date}") {
                        ActivityHeaderContent(group = group)
                    }
                    // With groups of 3 and 2 items, the second group gets startIndex 3.
                    val startIndex = itemIndex
                    item(key = "items_${group.date}") {
                        ActivityItemsContent(
                            group = group,
                            searchQuery = searchQuery,
                            startIndex = startIndex,
                            itemState = itemState
                        )
                    }

                    itemIndex += group.items.size

                    item(key = "spacer_${group.date}") {
                        ActivityGroupSpacer()
                    }
                }

                if (activityState.value.isLoadingMore) {
                    item { LoadingMoreIndicator() }
                }
            }
            1 -> with(arg as LazyListScope) {
                // Unlike the activity branch, every file gets its own row.
                val filesByDate = extra as List<GroupedFiles>
                val searchQuery = label as String
                val data = source as State<FilesDataState>
                var itemIndex = 0

                filesByDate.forEach { groupedFiles ->
                    item(key = "header_${groupedFiles.dateKey}") {
                        FilesHeaderContent(groupedFiles = groupedFiles)
                    }

                    groupedFiles.items.forEachIndexed { index, file ->
                        val itemKey = "file_${file.driveToken}_$index"
                        // animationIndex runs across groups: with groups of 2 and 3 files, the
                        // second group's files get 2, 3 and 4.
                        val animationIndex = itemIndex + index
                        item(key = itemKey) {
                            FileItemContent(
                                file = file,
                                searchQuery = searchQuery,
                                animationIndex = animationIndex,
                                data = data
                            )
                        }
                    }

                    itemIndex += groupedFiles.items.size

                    item(key = "spacer_${groupedFiles.dateKey}") {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 44.dp, end = 12.dp),
                            color = CyberpunkColors.neon15,
                            thickness = 0.5.dp
                        )
                    }
                }

                if (data.value.isLoadingMore) {
                    item { LoadingMoreIndicator() }
                }
            }
            2 -> with(arg as LazyListScope) {
                val searchQuery = label as String
                val viewModel = extra as ScheduleEditorManager
                val scheduleState = source as State<ScheduleDataState>

                item(key = "cron_jobs_header") {
                    CronJobsHeaderContent(searchQuery = searchQuery, viewModel = viewModel)
                }

                // The empty row appears only after loading ends; during a first load with no
                // schedules, the else branch adds nothing but a possible loading-more row.
                if (scheduleState.value.schedules.isEmpty() && !scheduleState.value.isLoading) {
                    item(key = "empty_schedules") {
                        EmptySchedulesContent()
                    }
                } else {
                    scheduleState.value.schedules.forEachIndexed { index, schedule ->
                        item(key = schedule.id) {
                            ScheduleItemContent(
                                index = index,
                                schedule = schedule,
                                searchQuery = searchQuery,
                                viewModel = viewModel
                            )
                        }
                    }

                    if (scheduleState.value.isLoadingMore) {
                        item { LoadingMoreIndicator() }
                    }
                }
            }
            else -> {
                // Any other kind treats the argument as a ProfileTab: it reports the selection,
                // then scrolls the pager to the page at the tab's ordinal, so tab order and page
                // order must match.
                val tab = arg as ProfileTab
                val onTabSelected = source as (ProfileTab) -> Unit
                val coroutineScope = label as CoroutineScope
                val pagerState = extra as PagerState
                onTabSelected(tab)
                // animateScrollToPage suspends, so it runs in a coroutine on the given scope, and
                // invoke returns before the scroll finishes.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(tab.ordinal)
                }
            }
        }
    }
}
