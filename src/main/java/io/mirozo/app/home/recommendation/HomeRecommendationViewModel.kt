/*
 * Exposes the repository's recommendation state to the home screen and turns taps on activity
 * cards and server quick actions into one-shot events for the UI to collect, or opens a URL
 * directly. Loading starts when the ViewModel is constructed. Refreshes run on resume or on
 * demand, and the repository's cleanup runs when the ViewModel is cleared. Each handler launches
 * in viewModelScope because emitting to a shared flow suspends.
 */
package io.mirozo.app.home.recommendation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.home.recommendation.data.ActivityContent
import io.mirozo.app.home.recommendation.data.HomeRecommendationRepository
import io.mirozo.app.home.recommendation.data.QueryContent
import io.mirozo.app.home.recommendation.data.QuickActionItem
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.utils.UrlLauncher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Home 推荐卡片 ViewModel
 * 展示相关 Activity 和 Server QuickAction 列表
 */
@HiltViewModel
class HomeRecommendationViewModel @Inject constructor(
    private val repository: HomeRecommendationRepository,
    private val urlLauncher: UrlLauncher,
    @param:ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /** 推荐数据状态 Flow */
    val state = repository.state

    /**
     * Server Quick Actions 点击事件
     */
    sealed class ServerQuickActionClickEvent {
        /** 填充 Prompt */
        data class FillPrompt(val prompt: String, val memoToken: String? = null) : ServerQuickActionClickEvent()
        /** 填充 Prompt 并标记需要选择文件 */
        data class FillPromptWithFile(val prompt: String, val fileType: String, val memoToken: String? = null) : ServerQuickActionClickEvent()
        /** 选中模板 */
        data class SelectTemplate(val template: Template) : ServerQuickActionClickEvent()
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer. An event emitted while nobody
     * collects is lost, and emit suspends until the current collectors have taken it.
     */
    private val _serverQuickActionClickEvent = MutableSharedFlow<ServerQuickActionClickEvent>()
    val serverQuickActionClickEvent: SharedFlow<ServerQuickActionClickEvent> = _serverQuickActionClickEvent

    /**
     * Activity 点击事件
     */
    sealed class ActivityClickEvent {
        /** 填充查询 */
        data class FillQuery(val queryContent: QueryContent) : ActivityClickEvent()
        /** 选中模板 */
        data class SelectTemplate(val template: Template) : ActivityClickEvent()
    }

    /**
     * Follows the same delivery rules as the quick-action flow. It is kept separate so the UI can
     * react to activity clicks on their own.
     */
    private val _activityClickEvent = MutableSharedFlow<ActivityClickEvent>()
    val activityClickEvent: SharedFlow<ActivityClickEvent> = _activityClickEvent

    /**
     * 处理 Activity 卡片点击
     */
    fun onActivityClick(activity: ActivityContent) {
        Logger2.debug("HomeRecommendationViewModel", "onActivityClick: type=${activity.activityType}, title=${activity.title}", null)
        viewModelScope.launch {
            // A type other than "template", "url" or "query" does nothing. So does a matching type
            // whose payload is null.
            when (activity.activityType) {
                "template" -> {
                    activity.template?.let {
                        _activityClickEvent.emit(ActivityClickEvent.SelectTemplate(it))
                    }
                }
                "url" -> {
                    // URL activities are opened here with the application context and never reach
                    // the event flow.
                    activity.url?.let { urlInfo ->
                        urlLauncher.openUrl(applicationContext, urlInfo.url)
                    }
                }
                "query" -> {
                    activity.query?.let {
                        _activityClickEvent.emit(ActivityClickEvent.FillQuery(it))
                    }
                }
            }
        }
    }

    /**
     * 处理 Server Quick Action 点击
     *
     * 通过 Repository 追踪点击，不影响客户端导航逻辑。
     */
    fun onServerQuickActionClick(item: QuickActionItem) {
        Logger2.debug("HomeRecommendationViewModel", "onServerQuickActionClick: type=${item.type}, id=${item.id}", null)
        // 追踪点击（fire-and-forget）
        repository.executeRecommend(item.type, item.id)

        // The tracking call above has already fired, whether or not an event is emitted below.
        viewModelScope.launch {
            // 优先判断 Query
            val query = item.query
            val template = item.template
            // Query takes priority: an item that passes isQuery() and has a query emits a prompt
            // event even if it also carries a template. An item that matches neither branch emits
            // nothing.
            if (item.isQuery() && query != null) {
                // For example, withFile true with a null fileType emits FillPromptWithFile(prompt,
                // "image", withMemo).
                if (query.withFile) {
                    // 需要附件：通知界面选择文件（默认 image）
                    _serverQuickActionClickEvent.emit(
                        ServerQuickActionClickEvent.FillPromptWithFile(
                            query.prompt,
                            query.fileType ?: "image",
                            query.withMemo
                        )
                    )
                } else {
                    // 直接填充input
                    _serverQuickActionClickEvent.emit(
                        ServerQuickActionClickEvent.FillPrompt(query.prompt, query.withMemo)
                    )
                }
            } else if (item.isTemplate() && template != null) {
                // template类型：选中对应模板
                _serverQuickActionClickEvent.emit(
                    ServerQuickActionClickEvent.SelectTemplate(template)
                )
            }
        }
    }

    /**
     * The initial load runs once per ViewModel instance; later updates come only through
     * refresh().
     */
    init {
        // 加载推荐数据
        loadRecommendation()
    }

    /**
     * 加载推荐数据
     */
    fun loadRecommendation() {
        viewModelScope.launch {
            repository.loadRecommendation()
        }
    }

    /**
     * Passes teardown to the repository once the owner no longer needs this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        repository.cleanup()
    }

    /**
     * 页面可见时刷新推荐数据
     */
    fun onResume() {
        // Each time the page becomes visible, a new refresh coroutine is launched. Overlapping
        // refreshes are not prevented at this level.
        refresh()
    }

    /**
     * 刷新推荐数据
     */
    fun refresh() {
        viewModelScope.launch {
            repository.refresh()
        }
    }
}
