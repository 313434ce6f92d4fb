/*
 * Backs a personalization settings screen and a memory management screen with two independent
 * state flows, forwarding each action to a PersonalizationVm taken from the user VM flow.
 * personalizationVm starts null and is set only by the collector in init, so every public action
 * silently returns until it arrives. Loads ask the cache first and then fetch remotely; only the
 * remote callback clears the loading flag or reports an error. Memory writes re-read the list from
 * cache on success and then run the caller's callback.
 */
package io.mirozo.app.home.setting.personalization

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.DeleteMemoryCallback
import com.bytedance.axon.axon_android.DeleteMemoryResponse
import com.bytedance.axon.axon_android.GetMemoriesResponse
import com.bytedance.axon.axon_android.MemoriesListCallback
import com.bytedance.axon.axon_android.MemoriesSettingsResponse
import com.bytedance.axon.axon_android.MemoryItem
import com.bytedance.axon.axon_android.MemoryItemCallback
import com.bytedance.axon.axon_android.PersonalizationSettingsCallback
import com.bytedance.axon.axon_android.PersonalizationVm
import com.bytedance.axon.axon_android.PersonalizationSettingKey as RustPersonalizationSettingKey
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalizationViewModel @Inject constructor(
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    /**
     * Replaced on every userVM emission and reset to null when that emission is null, so calls
     * made while no user VM is present do nothing and report nothing.
     */
    private var personalizationVm: PersonalizationVm? = null

    /**
     * Holds the four setting toggles, their per-toggle loading flags and a settings error, kept
     * apart from the memory screen's state.
     */
    private val _uiState = MutableStateFlow(PersonalizationUiState())
    val uiState: StateFlow<PersonalizationUiState> = _uiState.asStateFlow()

    private val _memoryManageUiState = MutableStateFlow(MemoryManageUiState())
    val memoryManageUiState: StateFlow<MemoryManageUiState> = _memoryManageUiState.asStateFlow()

    init {
        // Runs for the life of viewModelScope; a call made before the first emission returns early
        // without even setting a loading flag.
        viewModelScope.launch {
            rustViewModel.userVM.collect {
                personalizationVm = it?.getPersonalizationVm()
            }
        }
    }

    fun loadSettings() {
        val vm = personalizationVm ?: return
        // Set before both requests, but only the fetchSettings callbacks clear it; the cache
        // callback leaves it true.
        _uiState.update { it.copy(initialLoading = true) }
        vm.loadSettingsFromCache(object : PersonalizationSettingsCallback {
            override fun onFailed(error: String) {
                // Cache failures are ignored; the remote fetch below reports errors.
            }

            // A null field in the cached response becomes false, not the previous value.
            override fun onSuccess(response: MemoriesSettingsResponse) {
                _uiState.update {
                    it.copy(
                        memoryEnabled = response.enableCoreMemory ?: false,
                        chatHistoryEnabled = response.enableChatHistory ?: false,
                        systemDailyEnabled = response.enableSystemDaily ?: false,
                        aiReviseEnabled = response.enableAiRevise ?: false,
                    )
                }
            }
        })

        // Both callbacks write the same four flags, so the shown values are whichever response was
        // handled last.
        vm.fetchSettings(object : PersonalizationSettingsCallback {
            override fun onFailed(error: String) {
                // On failure the toggles keep whatever the cache or an earlier load put there.
                _uiState.update { it.copy(initialLoading = false, error = error) }
            }

            override fun onSuccess(response: MemoriesSettingsResponse) {
                _uiState.update {
                    it.copy(
                        initialLoading = false,
                        memoryEnabled = response.enableCoreMemory ?: false,
                        chatHistoryEnabled = response.enableChatHistory ?: false,
                        systemDailyEnabled = response.enableSystemDaily ?: false,
                        aiReviseEnabled = response.enableAiRevise ?: false,
                    )
                }
            }
        })
    }

    fun updateSetting(
        key: PersonalizationSettingKey,
        value: Boolean,
    ) {
        val vm = personalizationVm ?: return

        // Only the flag for the changed key is raised, but both callbacks below lower all four.
        _uiState.update {
            when (key) {
                PersonalizationSettingKey.CORE_MEMORY -> it.copy(memoryLoading = true)
                PersonalizationSettingKey.CHAT_HISTORY -> it.copy(
                    chatHistoryLoading = true
                )

                PersonalizationSettingKey.SYSTEM_DAILY -> it.copy(
                    systemDailyLoading = true
                )

                PersonalizationSettingKey.AI_REVISE -> it.copy(aiReviseLoading = true)
            }
        }

        // One-to-one mapping onto the library's key enum; the exhaustive when forces a new app key
        // to be mapped here.
        val rustKey = when (key) {
            PersonalizationSettingKey.CORE_MEMORY -> RustPersonalizationSettingKey.CoreMemory
            PersonalizationSettingKey.CHAT_HISTORY -> RustPersonalizationSettingKey.ChatHistory
            PersonalizationSettingKey.SYSTEM_DAILY -> RustPersonalizationSettingKey.SystemDaily
            PersonalizationSettingKey.AI_REVISE -> RustPersonalizationSettingKey.AiRevise
        }

        vm.updateSetting(rustKey, value, object : PersonalizationSettingsCallback {
            override fun onFailed(error: String) {
                // Enabled values are left untouched on failure, so the toggles keep their state
                // from before the request.
                _uiState.update {
                    it.copy(
                        memoryLoading = false,
                        chatHistoryLoading = false,
                        systemDailyLoading = false,
                        aiReviseLoading = false,
                        error = error,
                    )
                }
            }

            // Unlike loadSettings, a null field keeps the current value: a response carrying only
            // enableChatHistory = true leaves memoryEnabled, systemDailyEnabled and
            // aiReviseEnabled as they were.
            override fun onSuccess(response: MemoriesSettingsResponse) {
                _uiState.update {
                    it.copy(
                        memoryEnabled = response.enableCoreMemory ?: it.memoryEnabled,
                        chatHistoryEnabled = response.enableChatHistory ?: it.chatHistoryEnabled,
                        systemDailyEnabled = response.enableSystemDaily ?: it.systemDailyEnabled,
                        aiReviseEnabled = response.enableAiRevise ?: it.aiReviseEnabled,
                        memoryLoading = false,
                        chatHistoryLoading = false,
                        systemDailyLoading = false,
                        aiReviseLoading = false,
                    )
                }
            }
        })
    }

    /**
     * Called by the UI once it has shown the settings error, so the same error is not shown again.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    // --- 偏好记忆管理 ---

    fun loadMemories(reload: Boolean = true) {
        // reload is passed unchanged to fetchMemories.
        val vm = personalizationVm ?: return
        // Cleared only by the fetchMemories callbacks, not by the cache callback.
        _memoryManageUiState.update { it.copy(isLoading = true) }

        vm.loadMemoriesFromCache(object : MemoriesListCallback {
            // Replaces the list but leaves isLoading and hasMore as they are.
            override fun onSuccess(response: GetMemoriesResponse) {
                _memoryManageUiState.update {
                    it.copy(
                        memories = response.memories,
                    )
                }
            }

            override fun onFailed(error: String) {
                // Cache failures are ignored; the remote fetch below reports errors.
            }

        })


        vm.fetchMemories(reload, object : MemoriesListCallback {
            override fun onSuccess(response: GetMemoriesResponse) {
                // The paging fields arrive as strings; an unparseable total becomes 0, which makes
                // hasMore false.
                val total = response.total.toIntOrNull() ?: 0
                val pageSize = response.pageSize.toIntOrNull() ?: 20
                val page = response.page.toIntOrNull() ?: 1
                // Example: page 2, pageSize 20, total 45 gives 40 < 45, so more exist; page 3
                // gives 60 < 45, so none remain.
                val hasMore = (page * pageSize) < total

                _memoryManageUiState.update {
                    it.copy(
                        isLoading = false,
                        memories = response.memories,
                        hasMore = hasMore,
                    )
                }
            }

            override fun onFailed(error: String) {
                _memoryManageUiState.update { it.copy(isLoading = false, error = error) }
            }
        })
    }

    /**
     * Used after each single-memory write; it reads only the cache, changes only memories, and on
     * failure only logs, leaving isLoading and error alone.
     */
    private fun refreshFromCache() {
        val vm = personalizationVm ?: return
        Log.d("PersonalizationVM", "refreshFromCache called")
        vm.loadMemoriesFromCache(object : MemoriesListCallback {
            override fun onSuccess(response: GetMemoriesResponse) {
                Log.d("PersonalizationVM", "refreshFromCache success: ${response.memories.size} items")
                // Logs every id in the cached list, one line per item.
                response.memories.forEachIndexed { i, m ->
                    Log.d("PersonalizationVM", "  [$i] id=${m.id}")
                }
                _memoryManageUiState.update {
                    // The log runs inside the update lambda, so it may repeat if update retries
                    // after a concurrent change.
                    Log.d("PersonalizationVM", "Updating state: before=${it.memories.size}, after=${response.memories.size}")
                    it.copy(memories = response.memories)
                }
            }

            override fun onFailed(error: String) {
                Log.e("PersonalizationVM", "refreshFromCache failed: $error")
            }
        })
    }

    /**
     * The caller's onSuccess runs only after a successful create; on failure the error goes to
     * memoryManageUiState instead, and with no personalizationVm neither happens.
     */
    fun createMemory(content: String, onSuccess: () -> Unit) {
        val vm = personalizationVm ?: return
        // Writes the full memory text to the log.
        Log.d("PersonalizationVM", "createMemory called: $content")
        vm.createMemory(content, object : MemoryItemCallback {
            override fun onSuccess(item: MemoryItem) {
                Log.d("PersonalizationVM", "createMemory success: id=${item.id}")
                // The list is re-read from cache instead of inserting item locally.
                refreshFromCache()
                onSuccess()
            }

            override fun onFailed(error: String) {
                Log.e("PersonalizationVM", "createMemory failed: $error")
                _memoryManageUiState.update { it.copy(error = error) }
            }
        })
    }

    /**
     * Same flow as createMemory: a cache refresh and the caller's callback on success, the memory
     * error field on failure.
     */
    fun updateMemory(memoryId: String, content: String, onSuccess: () -> Unit) {
        val vm = personalizationVm ?: return
        vm.updateMemory(memoryId, content, object : MemoryItemCallback {
            override fun onSuccess(item: MemoryItem) {
                refreshFromCache()
                onSuccess()
            }

            override fun onFailed(error: String) {
                _memoryManageUiState.update { it.copy(error = error) }
            }
        })
    }

    /**
     * The removed item disappears from the list only through the cache refresh, not by local
     * removal.
     */
    fun deleteMemory(memoryId: String, onSuccess: () -> Unit) {
        val vm = personalizationVm ?: return
        vm.deleteMemory(memoryId, object : DeleteMemoryCallback {
            override fun onSuccess(response: DeleteMemoryResponse) {
                refreshFromCache()
                onSuccess()
            }

            override fun onFailed(error: String) {
                _memoryManageUiState.update { it.copy(error = error) }
            }
        })
    }

    /**
     * Same success-or-error flow as the single-item writes.
     */
    fun deleteAllMemories(onSuccess: () -> Unit) {
        val vm = personalizationVm ?: return
        vm.deleteAllMemories(object : DeleteMemoryCallback {
            override fun onSuccess(response: DeleteMemoryResponse) {
                // Clears the list locally rather than re-reading the cache, and sets hasMore to
                // false so no further page is requested.
                _memoryManageUiState.update {
                    it.copy(memories = emptyList(), hasMore = false)
                }
                onSuccess()
            }

            override fun onFailed(error: String) {
                _memoryManageUiState.update { it.copy(error = error) }
            }
        })
    }

    /**
     * Clears only the memory screen's error; settings errors are cleared by clearError.
     */
    fun clearMemoryError() {
        _memoryManageUiState.update { it.copy(error = null) }
    }
}
