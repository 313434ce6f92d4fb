/*
 * Drives the assistant screen: on creation it asks the gateway whether a claw exists and moves
 * uiState's pageState from InitialLoading to Main or Onboarding. Each route into Main shown here
 * sets the page state first and then loads profile data, registers the schedule listener and loads
 * chats for that claw token. Chat sessions live in a separate _chatState, filled first from cache
 * and then from the network. Profile tabs are delegated to ProfileRepository, and schedules and
 * messenger binding to two managers that share viewModelScope and read the claw token from the
 * current page state. One-shot toast, binding and onboarding events travel over buffered channels,
 * which onCleared closes.
 */
package io.mirozo.app.assistant.viewmodel

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import io.mirozo.app.assistant.AssistantCallbacks
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.BuildConfig
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.AssistantChatState
import io.mirozo.app.assistant.data.AssistantMainTab
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.AssistantUIState
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.ChatSession
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.ProfileTab
import io.mirozo.app.assistant.data.ScheduleDataState
import io.mirozo.app.assistant.data.ScheduleEditorState
import io.mirozo.app.assistant.data.ToastEvent
import io.mirozo.app.assistant.data.displayMessage
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingClickType
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingErrorType
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingStep
import io.mirozo.app.assistant.monitor.AssistantProfileTracker.ProfileClickType
import io.mirozo.app.assistant.monitor.AssistantTracker.HomeClickType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import assistant.tracking.AssistantEventReporter
import javax.inject.Inject

/**
 * Hilt supplies both repositories; the class keeps page and chat state itself and forwards most
 * other state straight from the repository and the two managers.
 */
@HiltViewModel
class AssistantViewModel @Inject constructor(
    internal val gatewayRepository: AnyclawGatewayRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Begins at InitialLoading until checkOnboardingStatus resolves; page changes go through
     * update with copy, so the selected main and profile tabs survive a page switch.
     */
    internal val _uiState = MutableStateFlow(AssistantUIState(pageState = AssistantPageState.InitialLoading))
    val uiState: StateFlow<AssistantUIState> = _uiState.asStateFlow()

    // Toast events
    internal val _toastEvent = Channel<ToastEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector once; the BUFFERED capacity lets send
     * return without waiting for a collector until the buffer fills.
     */
    val toastEvent = _toastEvent.receiveAsFlow()

    // Binding events
    internal val _bindingEvent = Channel<BindingEvent>(Channel.BUFFERED)
    val bindingEvent = _bindingEvent.receiveAsFlow()

    /**
     * Set back to false when onboarding starts or is retried and after a deferred transition is
     * committed, so a later loading page never sees a true left over from an earlier one.
     */
    internal val _loadingDataReady = MutableStateFlow(false)
    val loadingDataReady: StateFlow<Boolean> = _loadingDataReady.asStateFlow()

    /**
     * Cleared on retry together with the ready flag, before the reset routine runs.
     */
    internal val _onboardingServerBusy = MutableStateFlow(false)
    val onboardingServerBusy: StateFlow<Boolean> = _onboardingServerBusy.asStateFlow()

    /**
     * Like the other two channels, it is closed in onCleared, which completes any flow still
     * collecting it.
     */
    internal val _onboardingEvent = Channel<OnboardingEvent>(Channel.BUFFERED)
    val onboardingEvent = _onboardingEvent.receiveAsFlow()

    // Page change deferred until commitLoadingTransition()
    internal var pendingPageTransition: (() -> Unit)? = null

    // Profile data state from repository
    val profileDataState = profileRepository.profileDataState
    /**
     * Exposed as the repository's own flows, so resetState and the refresh calls below change what
     * the UI sees without going through this class.
     */
    val activityDataState = profileRepository.activityDataState
    val skillsDataState = profileRepository.skillsDataState
    val filesDataState = profileRepository.filesDataState

    /**
     * Reads the page state on every call, so the schedule manager always gets the token of the
     * claw shown now, not the one present at construction. For example, Main with an empty token
     * and Onboarding both give null.
     */
    private fun extractClawToken(): String? {
        return when (val pageState = _uiState.value.pageState) {
            is AssistantPageState.Main -> pageState.clawToken.takeIf { it.isNotEmpty() }
            is AssistantPageState.MessengerBinding -> pageState.clawToken.takeIf { it.isNotEmpty() }
            else -> null
        }
    }

    /**
     * Property initializers run in declaration order, so _uiState and _toastEvent already exist
     * when this manager receives the function reference and the toast lambda.
     */
    val scheduleEditor = ScheduleEditorManager(
        profileRepository = profileRepository,
        viewModelScope = viewModelScope,
        clawTokenProvider = ::extractClawToken,
        onToast = { _toastEvent.send(it) },
    )

    /**
     * Receives a callback wrapping this ViewModel; the page transitions that follow a binding,
     * such as handleBindingSuccess, are reached through it.
     */
    val binding = ChannelBindingManager(
        repository = gatewayRepository,
        profileRepository = profileRepository,
        scope = viewModelScope,
        callback = AssistantViewModelBindingCallback(this),
    )

    /**
     * currentSessionId and currentPageToken are kept in step by selectChatSession and
     * updateChatState, and chat analytics use the page token as topic_id.
     */
    private val _chatState = MutableStateFlow(AssistantChatState())
    val chatState: StateFlow<AssistantChatState> = _chatState.asStateFlow()

    /**
     * These are getters, so each read goes to the binding manager's current flow; note the
     * mapping: loading is the overlay flow and ready is the in-progress flow.
     */
    val larkBindingLoading: StateFlow<Boolean> get() = binding.showLoadingOverlayFlow
    val larkBindingReady: StateFlow<Boolean> get() = binding.loadingInProgressFlow
    val bindingChannelType: StateFlow<String?> get() = binding.activeChannelFlow
    val showLarkLoginSheet get() = binding.needsLoginFlow
    val scheduleDataState get() = scheduleEditor.dataStateFlow
    val scheduleEditorState get() = scheduleEditor.editorStateFlow

    /**
     * Placed after every property, so the coroutine launched by checkOnboardingStatus finds
     * scheduleEditor, binding and _chatState already initialized.
     */
    init {
        Logger2.info(TAG, "AssistantViewModel initialized", null)
        checkOnboardingStatus()
    }

    /**
     * A non-null result opens Main with defaultChatToken null; a null result and a failed call
     * both show Onboarding, so a network error lands on onboarding rather than on an error page.
     */
    private fun checkOnboardingStatus() {
        viewModelScope.launch {
            val result = gatewayRepository.checkOnboardingStatus()
            result.fold(
                onSuccess = { welcomeMessages ->
                    if (welcomeMessages != null) {
                        Logger2.info(TAG, "Claw exists, entering Main page", null)
                        _uiState.update {
                            it.copy(
                                pageState = AssistantPageState.Main(
                                    clawToken = welcomeMessages.clawToken,
                                    accessToken = welcomeMessages.accessToken,
                                    clawTitle = welcomeMessages.title,
                                    defaultChatToken = null,
                                    createdAt = welcomeMessages.createdAt,
                                )
                            )
                        }
                        // Runs after the state update, so scheduleEditor's token provider already
                        // sees the new claw; loadChats is given the token directly.
                        loadProfileData()
                        scheduleEditor.registerScheduleListener()
                        loadChats(welcomeMessages.clawToken)
                    } else {
                        Logger2.info(TAG, "No claw found, showing onboarding", null)
                        _uiState.update { it.copy(pageState = AssistantPageState.Onboarding) }
                    }
                },
                onFailure = { error ->
                    Logger2.error(TAG, "Failed to check onboarding status: ${error.message}", error)
                    _uiState.update { it.copy(pageState = AssistantPageState.Onboarding) }
                },
            )
        }
    }

    /**
     * Switches to OnboardingLoading at once and creates the claw in the background; the next page
     * is applied only through commitLoadingTransition.
     */
    fun startOnboarding() {
        Logger2.info(TAG, "startOnboarding", null)
        AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_view", mapOf(
            "step" to OnboardingStep.CREATE_CLAW.value
        ))
        _loadingDataReady.value = false
        _uiState.update { it.copy(pageState = AssistantPageState.OnboardingLoading) }

        // Creates the claw; the result page waits in pendingPageTransition until the loading
        // screen commits it.
        viewModelScope.launch { createOrResumeClaw() }
    }

    /**
     * The flags are cleared synchronously, but startOnboarding runs only after resetToOnboarding
     * returns inside the same coroutine, so claw creation never overlaps the reset.
     */
    fun retryOnboarding() {
        Logger2.info(TAG, "retryOnboarding", null)
        AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_click", mapOf(
            "click" to OnboardingClickType.RETRY.value,
            "step" to OnboardingStep.CREATE_CLAW.value,
        ))
        _onboardingServerBusy.value = false
        _loadingDataReady.value = false
        viewModelScope.launch {
            RetryOnboardingRoutine.resetToOnboarding(this@AssistantViewModel)
            startOnboarding()
        }
    }

    /**
     * Does nothing unless the page is MessengerBinding; otherwise it carries all five fields,
     * including defaultChatToken, into Main and starts the usual loads.
     */
    fun skipMessengerBinding() {
        Logger2.info(TAG, "skipMessengerBinding", null)
        val currentState = _uiState.value.pageState
        if (currentState is AssistantPageState.MessengerBinding) {
            _uiState.update {
                it.copy(
                    pageState = AssistantPageState.Main(
                        clawToken = currentState.clawToken,
                        accessToken = currentState.accessToken,
                        clawTitle = currentState.clawTitle,
                        defaultChatToken = currentState.defaultChatToken,
                        createdAt = currentState.createdAt,
                    )
                )
            }
            loadProfileData()
            scheduleEditor.registerScheduleListener()
            loadChats(currentState.clawToken)
        }
    }

    /**
     * Acts only on two pages. From MessengerBinding it logs a completed onboarding result and
     * enters Main using the page's own token; on Main it reloads chats for the clawToken argument,
     * refreshes the profile and sends a connected toast carrying channelType, for example "lark".
     */
    internal suspend fun handleBindingSuccess(channelType: String, clawToken: String) {
        val currentState = _uiState.value.pageState
        if (currentState is AssistantPageState.MessengerBinding) {
            Logger2.info(TAG, "handleBindingSuccess: MessengerBinding → Main", null)
            AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_result", mapOf(
                "result" to "completed",
                "total_steps" to 1,
                "completed_steps" to 1,
            ))
            _uiState.update {
                it.copy(
                    pageState = AssistantPageState.Main(
                        clawToken = currentState.clawToken,
                        accessToken = currentState.accessToken,
                        clawTitle = currentState.clawTitle,
                        defaultChatToken = currentState.defaultChatToken,
                        createdAt = currentState.createdAt,
                    )
                )
            }
            loadProfileData()
            scheduleEditor.registerScheduleListener()
            loadChats(currentState.clawToken)
            return
        }

        if (currentState is AssistantPageState.Main) {
            Logger2.info(TAG, "handleBindingSuccess: refreshing chats and profile", null)
            loadChats(clawToken)
            // Called on the repository directly inside this coroutine rather than through
            // refreshProfileData below, so the toast is sent only after this call returns.
            profileRepository.refreshProfileData()
            _bindingEvent.send(
                BindingEvent.ShowToast(
                    R.string.Axon_Assistant_ConnectedSuccess_Toast,
                    mapOf("channelType" to channelType),
                )
            )
            return
        }

        // Any other page, such as Onboarding or a loading page, ignores the result apart from this
        // warning.
        Logger2.warn(TAG, "handleBindingSuccess: unexpected state $currentState", null)
    }

    /** The OAuth web page's result: completes the binding, or cancels it. */
    fun handleOAuthResult(result: ActivityResult) {
        // Hands the result to AssistantCallbacks built around this ViewModel, which decides
        // between completing and cancelling the binding.
        AssistantCallbacks(this, 3).invoke(result)
    }

    /** The Lark loading screen finished its transition: apply the deferred binding result. */
    fun finishLarkBindingLoading() = binding.commitLarkBindingTransition()

    fun dismissLarkLoginSheet() {
        // Clears the binding manager's login flag; showLarkLoginSheet exposes the manager's
        // needsLoginFlow.
        binding.needsLogin.value = false
    }

    /** Signs out of the current account and continues with Lark sign-in. */
    fun startLarkServiceLogin() = binding.signOutAndContinueWithLark()

    // Page navigation commit
    fun commitLoadingTransition() {
        Logger2.info(TAG, "commitLoadingTransition", null)
        // Runs the stored page change at most once: it is cleared right after, so a second commit
        // without a new pending transition changes nothing, and the ready flag is reset for the
        // next loading page.
        pendingPageTransition?.invoke()
        pendingPageTransition = null
        _loadingDataReady.value = false
    }

    /**
     * The selected tab is stored before anything else, so analytics and the lazy load read the new
     * selection; clawToken is null on any page other than Main.
     */
    fun switchMainTab(tab: AssistantMainTab) {
        Logger2.info(TAG, "switchMainTab: $tab", null)
        _uiState.update { it.copy(selectedMainTab = tab) }

        val mainState = _uiState.value.pageState as? AssistantPageState.Main
        val clawToken = mainState?.clawToken
        when (tab) {
            AssistantMainTab.Chat -> {
                AssistantEventReporter.trackHomeClick(HomeClickType.CHAT_TAB, clawToken)
                val currentPageToken = _chatState.value.currentPageToken
                // Logs a chat view only when both tokens exist, so opening Chat before any session
                // is selected logs only the tab click.
                if (clawToken != null && !currentPageToken.isNullOrEmpty()) {
                    AppLogEventSink.onEvent("axon_mobile_assistant_chat_view", mapOf(
                        "claw_token" to clawToken,
                        "topic_id" to currentPageToken,
                    ))
                }
            }
            AssistantMainTab.Profile -> {
                AssistantEventReporter.trackHomeClick(HomeClickType.PROFILE_TAB, clawToken)
                if (clawToken != null) {
                    AppLogEventSink.onEvent("axon_mobile_assistant_profile_view", mapOf("claw_token" to clawToken))
                }
            }
        }

        // Loads chats lazily the first time Chat is opened with no sessions; the isLoading check
        // keeps a second tap from starting a duplicate load while one is running.
        if (tab == AssistantMainTab.Chat && _chatState.value.sessions.isEmpty() && !_chatState.value.isLoading) {
            mainState?.clawToken?.let { loadChats(it) }
        }
    }

    fun switchProfileTab(tab: ProfileTab) {
        Logger2.info(TAG, "switchProfileTab: $tab", null)
        // Read before the update so the event can report both tabs, e.g. from "info" to "plan"
        // when switching from Info to Plan.
        val fromTab = _uiState.value.selectedProfileTab
        _uiState.update { it.copy(selectedProfileTab = tab) }

        val clawToken = (_uiState.value.pageState as? AssistantPageState.Main)?.clawToken
        if (clawToken != null) {
            val clickType = when (tab) {
                ProfileTab.Info -> ProfileClickType.INFO_TAB
                ProfileTab.Activity -> ProfileClickType.ACTIVITY_TAB
                ProfileTab.Skills -> ProfileClickType.SKILLS_TAB
                ProfileTab.Plan -> ProfileClickType.SCHEDULE_TAB
                ProfileTab.Files -> ProfileClickType.FILES_TAB
            }
            AppLogEventSink.onEvent("axon_mobile_assistant_profile_click", buildMap {
                put("click", clickType.value)
                put("claw_token", clawToken)
                put("from_tab", fromTab.name.lowercase())
                put("to_tab", tab.name.lowercase())
            })
        }
        // Every tab switch triggers a silent refresh of that tab's data, even when the page is not
        // Main.
        when (tab) {
            ProfileTab.Info -> refreshProfileData(silent = true)
            ProfileTab.Activity -> refreshActivities(silent = true)
            ProfileTab.Skills -> refreshSkills(silent = true)
            ProfileTab.Plan -> scheduleEditor.refreshSchedules(silent = true)
            ProfileTab.Files -> refreshFiles(silent = true)
        }
    }

    /**
     * An id not in the list still becomes currentSessionId, but the page token becomes null and no
     * view is logged.
     */
    fun selectChatSession(sessionId: String) {
        Logger2.info(TAG, "selectChatSession: $sessionId", null)
        val chatToken = _chatState.value.sessions.find { it.chatId == sessionId }?.chatToken

        _chatState.update {
            it.copy(currentSessionId = sessionId, currentPageToken = chatToken)
        }

        val clawToken = (_uiState.value.pageState as? AssistantPageState.Main)?.clawToken
        if (clawToken != null && chatToken != null && chatToken.isNotEmpty()) {
            AppLogEventSink.onEvent("axon_mobile_assistant_chat_view", mapOf(
                "claw_token" to clawToken,
                "topic_id" to chatToken,
            ))
        }
    }

    /**
     * Runs cache and network one after the other in one coroutine. A cache hit fills the list and
     * clears isLoading early; a null cache result or a cache failure leaves the spinner on until
     * the network answers. A network failure after a cache hit keeps the cached sessions but sets
     * errorMessage.
     */
    fun loadChats(clawToken: String) {
        Logger2.info(TAG, "loadChats: clawToken=$clawToken", null)
        if (clawToken.isEmpty()) {
            Logger2.warn(TAG, "loadChats: clawToken is empty, skip loading", null)
            return
        }

        _chatState.update { it.copy(isLoading = true, errorMessage = null) }

        viewModelScope.launch {
            gatewayRepository.listChatsFromCache(clawToken)
                .onSuccess {
                    if (it != null) {
                        Logger2.info(TAG, "loadChats cache hit: ${it.size} sessions", null)
                        updateChatState(it)
                    }
                }

            gatewayRepository.listChats(clawToken)
                .onSuccess {
                    Logger2.info(TAG, "loadChats network success: ${it.size} sessions", null)
                    updateChatState(it)
                }
                .onFailure { error ->
                    Logger2.error(TAG, "loadChats network failed: ${error.message}", error)
                    _chatState.update {
                        it.copy(isLoading = false, errorMessage = error.message ?: "Failed to load chats")
                    }
                }
        }
    }

    /**
     * Keeps the selected session when its id is still in the new list, otherwise falls back to the
     * first of the descending-sorted list, or null when the list is empty. For example, if the
     * selected session was deleted, the newest remaining session becomes current and its token is
     * logged as a chat view.
     */
    private fun updateChatState(sessions: List<ChatSession>) {
        val sorted = sessions.sortedByDescending { it.chatId }
        // Captured before the update so the check below can tell whether the selection actually
        // changed.
        val previousToken = _chatState.value.currentPageToken

        _chatState.update {
            val currentSessionId = it.currentSessionId
            val selectedSession = if (currentSessionId != null) {
                sorted.find { s -> s.chatId == currentSessionId } ?: sorted.firstOrNull()
            } else {
                sorted.firstOrNull()
            }
            it.copy(
                sessions = sorted,
                currentSessionId = selectedSession?.chatId,
                currentPageToken = selectedSession?.chatToken,
                isLoading = false,
                errorMessage = null,
            )
        }

        val currentToken = _chatState.value.currentPageToken
        // Logs only when the selection changed to a non-null token while Chat is the visible tab,
        // so a reload that keeps the same session logs nothing.
        if (currentToken != null && currentToken != previousToken && _uiState.value.selectedMainTab == AssistantMainTab.Chat) {
            val clawToken = (_uiState.value.pageState as? AssistantPageState.Main)?.clawToken
            if (clawToken != null) {
                AppLogEventSink.onEvent("axon_mobile_assistant_chat_view", mapOf(
                    "claw_token" to clawToken,
                    "topic_id" to currentToken,
                ))
            }
        }
    }

    /**
     * This and the wrappers below each launch one repository call in viewModelScope and return at
     * once; results arrive through the repository's flows exposed above, and the calls are
     * cancelled with the ViewModel.
     */
    fun loadActivities() {
        Logger2.info(TAG, "loadActivities", null)
        viewModelScope.launch {
            profileRepository.loadInitialActivities()
        }
    }

    fun loadMoreActivities() {
        Logger2.info(TAG, "loadMoreActivities", null)
        viewModelScope.launch {
            profileRepository.loadMoreActivities()
        }
    }

    /**
     * silent is passed through unchanged; the tab switches and claw refreshes in this class always
     * pass true.
     */
    fun refreshActivities(silent: Boolean = false) {
        Logger2.info(TAG, "refreshActivities (silent=$silent)", null)
        viewModelScope.launch {
            profileRepository.refreshActivities(silent)
        }
    }

    fun loadProfileData() {
        Logger2.info(TAG, "loadProfileData", null)
        viewModelScope.launch {
            profileRepository.loadInitialData()
        }
    }

    fun refreshProfileData(silent: Boolean = false) {
        Logger2.info(TAG, "refreshProfileData (silent=$silent)", null)
        viewModelScope.launch {
            profileRepository.refreshProfileData(silent)
        }
    }

    fun loadSkills() {
        Logger2.info(TAG, "loadSkills", null)
        viewModelScope.launch {
            profileRepository.loadInitialSkills()
        }
    }

    fun loadMoreSkills() {
        Logger2.info(TAG, "loadMoreSkills", null)
        viewModelScope.launch {
            profileRepository.loadMoreSkills()
        }
    }

    fun refreshSkills(silent: Boolean = false) {
        Logger2.info(TAG, "refreshSkills (silent=$silent)", null)
        viewModelScope.launch {
            profileRepository.refreshSkills(silent)
        }
    }

    fun loadFiles() {
        Logger2.info(TAG, "loadFiles", null)
        viewModelScope.launch {
            profileRepository.loadInitialFiles()
        }
    }

    fun loadMoreFiles() {
        Logger2.info(TAG, "loadMoreFiles", null)
        viewModelScope.launch {
            profileRepository.loadMoreFiles()
        }
    }

    fun refreshFiles(silent: Boolean = false) {
        Logger2.info(TAG, "refreshFiles (silent=$silent)", null)
        viewModelScope.launch {
            profileRepository.refreshFiles(silent)
        }
    }

    // 切换 Claw 时重置所有 per-claw 状态
    private fun resetAllState() {
        // Fresh default objects replace the old ones, so no field, such as the selected session,
        // carries over to another claw.
        _chatState.value = AssistantChatState()
        scheduleEditor.dataState.value = ScheduleDataState()
        scheduleEditor.editorState.value = ScheduleEditorState()
        profileRepository.resetState()
        binding.cancelBinding()
        binding.activeChannel.value = null
    }

    /**
     * Uses the error's display message when there is one, otherwise a generic retry resource
     * string; send suspends only when the toast buffer is full.
     */
    internal suspend fun sendErrorToast(error: Throwable) {
        val message = error.displayMessage()
        if (message != null) {
            _toastEvent.send(ToastEvent.Text(message))
        } else {
            _toastEvent.send(ToastEvent.Resource(R.string.Axon_Common_UnknownErrorRetry_Toast))
        }
    }

    /**
     * Runs only while on Main. Three outcomes: the same token means a silent refresh of every
     * section; a new token means a full reset and a fresh Main; a null result means the claw is
     * gone, so state is reset and Onboarding shown. For example, token "a" on screen and "b" from
     * the server leads to resetAllState, Main for "b", then the loads for "b".
     */
    fun refreshClawStatus() {
        viewModelScope.launch {
            val currentClawToken = (_uiState.value.pageState as? AssistantPageState.Main)?.clawToken ?: return@launch
            gatewayRepository.checkOnboardingStatus()
                .onSuccess { newClawInfo ->
                    if (newClawInfo != null) {
                        if (newClawInfo.clawToken != currentClawToken) {
                            Logger2.info(TAG, "refreshClawStatus: clawToken changed (${currentClawToken} → ${newClawInfo.clawToken}), full re-init", null)
                            resetAllState()
                            _uiState.update {
                                it.copy(
                                    pageState = AssistantPageState.Main(
                                        clawToken = newClawInfo.clawToken,
                                        accessToken = newClawInfo.accessToken,
                                        clawTitle = newClawInfo.title,
                                        defaultChatToken = null,
                                        createdAt = newClawInfo.createdAt,
                                    )
                                )
                            }
                            loadProfileData()
                            scheduleEditor.registerScheduleListener()
                            loadChats(newClawInfo.clawToken)
                        } else {
                            Logger2.debug(TAG, "refreshClawStatus: clawToken unchanged, normal refresh", null)
                            loadChats(newClawInfo.clawToken)
                            refreshProfileData(silent = true)
                            refreshActivities(silent = true)
                            refreshSkills(silent = true)
                            scheduleEditor.refreshSchedules(silent = true)
                            refreshFiles(silent = true)
                        }
                    } else {
                        Logger2.info(TAG, "refreshClawStatus: claw deleted, back to onboarding", null)
                        resetAllState()
                        _uiState.update { it.copy(pageState = AssistantPageState.Onboarding) }
                    }
                }
                .onFailure { error ->
                    Logger2.error(TAG, "refreshClawStatus failed: ${error.message}, fallback refresh", null)
                    loadChats(currentClawToken)
                    refreshProfileData(silent = true)
                    refreshActivities(silent = true)
                    refreshSkills(silent = true)
                    scheduleEditor.refreshSchedules(silent = true)
                    refreshFiles(silent = true)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.info(TAG, "onCleared - cleaning up repositories", null)
        // Stops any binding in progress and resets every binder, then removes the schedule
        // listener under its key before releasing the repositories.
        binding.cancelBinding()
        binding.binders.values.forEach { it.reset() }
        scheduleEditor.profileRepository.unregisterScheduleUpdateListener("assistant_schedule_update")
        gatewayRepository.cleanup()
        profileRepository.cleanup()
        // Closing the channels completes the receiveAsFlow flows, so collectors of these events
        // finish instead of waiting.
        _toastEvent.close()
        _bindingEvent.close()
        _onboardingEvent.close()
    }

    companion object {
        private const val TAG = "AssistantViewModel"
    }
}
