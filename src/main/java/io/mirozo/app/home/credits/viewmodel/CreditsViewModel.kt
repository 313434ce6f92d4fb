/*
 * Exposes a credits repository's plan, loading and error flows to the UI, along with a derived
 * total credit count and display formatting helpers. Three triggers call refreshCredits: the app
 * returning to the foreground, purchase-completed events and credits-web-closed events from the
 * app event bus. The first call initializes the repository and later calls only refetch plans.
 * onCleared undoes what init sets up by removing the lifecycle listener and cleaning up the
 * repository.
 */
package io.mirozo.app.home.credits.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import eventbus.AppEventBus
import io.mirozo.app.appcontext.AppLifecycleListener
import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.home.credits.data.CreditsRepository
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.lifecycle.AppContext
import logging.Logger2

@HiltViewModel
class CreditsViewModel @Inject constructor(
    val repository: CreditsRepository
) : ViewModel() {

    /**
     * Only ever set to true, so repository.initialize runs at most once per ViewModel instance.
     */
    private var initialized = false

    private val lifecycleListener = object : AppLifecycleListener {
        override fun onAppForeground() {
            // 当应用从后台回到前台时，刷新积分数据
            Logger2.log(TAG, "App moved to foreground, refreshing credits", null)
            refreshCredits()
        }
    }

    init {
        // Paired with removeLifecycleListener in onCleared; keep both sides if this registration
        // moves.
        AppContext.addLifecycleListener(lifecycleListener)

        // 监听购买完成事件，自动刷新积分数据
        viewModelScope.launch {
            AppEventBus.events
                .filterIsInstance<AppEvent.PurchaseCompleted>()
                .collect {
                    Logger2.log(TAG, "Purchase completed, refreshing credits", null)
                    refreshCredits()
                }
        }

        // 监听 Credits 页面关闭事件，自动刷新以获取最新积分
        viewModelScope.launch {
            AppEventBus.events
                .filterIsInstance<AppEvent.CreditsWebClosed>()
                .collect {
                    Logger2.log(TAG, "Credits web closed, refreshing credits", null)
                    refreshCredits()
                }
        }
    }

    val planInfo = repository.planInfo
    val isLoading = repository.isLoading
    val error = repository.error

    /**
     * Derived from planInfo and started Eagerly with 0, so readers get a value before any UI
     * collects it.
     */
    val totalCredits = planInfo.map {
        if (it == null) {
             0L
        } else {
            // Sums the three available buckets, so daily 5, base 100 and other 20 give 125.
            it.credit.daily.available + it.credit.base.available + it.credit.other.available
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    fun formatDateFull(timestamp: Long): String {
         // A zero timestamp is treated as "no date" and formats to an empty string, as in
         // formatDateShort and formatTime.
         if (timestamp == 0L) return ""
         val date = java.util.Date(timestamp)
         val locale = Locale.getDefault()
         // The skeleton only names fields, and Android orders them for the locale, so the same
         // date reads differently in each language.
         val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "yMMMd") 
         val sdf = SimpleDateFormat(pattern, locale)
         return sdf.format(date)
    }

    fun formatDateShort(timestamp: Long): String {
        if (timestamp == 0L) return ""
         val date = java.util.Date(timestamp)
         val locale = Locale.getDefault()
         val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd") 
         val sdf = SimpleDateFormat(pattern, locale)
         return sdf.format(date)
    }

    fun formatNumber(num: Long): String {
         // Groups digits by three, so 1234567 becomes 1,234,567, using the default locale's
         // separator symbols.
         val decimalFormat = DecimalFormat("#,###")
         return decimalFormat.format(num)
    }

    fun formatTime(timestamp: Long): String {
        if (timestamp == 0L) return ""
        val date = java.util.Date(timestamp)
        // Fixed 24-hour pattern, applied regardless of the user's 12 or 24 hour preference.
        val sdf = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        return sdf.format(date)
    }

    override fun onCleared() {
        super.onCleared()
        AppContext.removeLifecycleListener(lifecycleListener)
        repository.cleanup()
        Logger2.log(TAG, "ViewModel cleared, lifecycle listener removed, repository cleaned up", null)
    }

    /**
     * All refresh triggers arrive here, so the first one of any kind does the full initialization.
     */
    fun refreshCredits() {
        if (!initialized) {
            // 首次调用：使用 initialize() 拉起缓存 + 服务器请求 + 事件监听
            Logger2.log(TAG, "First refresh: initializing (cache + listener + fetch)", null)
            repository.initialize()
            initialized = true
        } else {
            // 后续调用（手动刷新、进前台等）：只做服务器请求
            Logger2.log(TAG, "Manual refresh: fetching from server", null)
            repository.refreshPlans()
        }
    }

    companion object {
        private const val TAG = "CreditsViewModel"
    }
}
