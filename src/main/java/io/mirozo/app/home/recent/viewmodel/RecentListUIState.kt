package io.mirozo.app.home.recent.viewmodel

import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.recent.RecentTab

/**
 * UI State for Recent List
 */
data class RecentListUIState(
    val currentTab: RecentTab = RecentTab.Tasks,
    val taskPageToken: String? = null,
    val taskPageUrl: String? = null,
    val taskPageIsNew: Boolean = false,
    val taskPageReadOnly: Boolean = false,
    val triggerRecordingWithMode: Boolean? = null,
    val sourceTypeOverride: CreatePageSourceType? = null,
    val isLoading: Boolean = false,
    val loadingMessage: String = "",
    
    val isAudioUploadPendingForTabSwitch: Boolean = false
)
