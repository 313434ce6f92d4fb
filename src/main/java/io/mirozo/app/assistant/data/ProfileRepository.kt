package io.mirozo.app.assistant.data

import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.AnyClawProfileActivity
import com.bytedance.axon.axon_android.AnyClawProfileActivityHeatmap
import com.bytedance.axon.axon_android.AnyClawProfileFile
import com.bytedance.axon.axon_android.AnyClawProfileSkill
import com.bytedance.axon.axon_android.AnyClawProfileStats
import com.bytedance.axon.axon_android.AnyClawProfileVm
import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.GetAnyClawProfileActivitiesResponse
import com.bytedance.axon.axon_android.GetAnyClawProfileFilesResponse
import com.bytedance.axon.axon_android.GetAnyClawProfileResponse
import com.bytedance.axon.axon_android.GetAnyClawProfileSkillsResponse
import com.bytedance.axon.axon_android.ListSchedulesResponse
import com.bytedance.axon.axon_android.ProfileUpdateCallback
import com.bytedance.axon.axon_android.ScheduleItem
import com.bytedance.axon.axon_android.ScheduleUpdateCallback
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.assistant.R
import io.mirozo.app.rust.jvm.RustViewModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger2

/**
 * File-private, so the schedule callback repeats this literal instead of sharing it.
 */
private const val TAG = "ProfileRepository"

/**
 * Repository for fetching the AnyClaw profile data.
 *
 * This repository provides reactive StateFlow-based data streams for:
 * - Assistant info (name, avatar, mission, stats)
 * - Activity data (daily reports)
 * - Skills data (capabilities)
 * - Files data (workspace files)
 * - Connected channels (part of the profile state)
 *
 * Profile, activity, skills and files data each have their own StateFlow for
 * immutable, thread-safe state management.
 * Data updates are automatically pushed to each StateFlow when responses are received.
 *
 * All network calls are delegated to [AnyClawProfileVm].
 */
class ProfileRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    // ========================================================================
    // Internal View Model Reference
    // ========================================================================

    private var profileVm: AnyClawProfileVm? = null

    // ========================================================================
    // State Flows (immutable, thread-safe)
    // ========================================================================

    private val _profileDataState = MutableStateFlow(ProfileDataState())
    val profileDataState: StateFlow<ProfileDataState> = _profileDataState.asStateFlow()

    private val _activityDataState = MutableStateFlow(ActivityDataState())
    val activityDataState: StateFlow<ActivityDataState> = _activityDataState.asStateFlow()

    private val _skillsDataState = MutableStateFlow(SkillsDataState())
    val skillsDataState: StateFlow<SkillsDataState> = _skillsDataState.asStateFlow()

    private val _filesDataState = MutableStateFlow(FilesDataState())
    val filesDataState: StateFlow<FilesDataState> = _filesDataState.asStateFlow()

    /**
     * Unique observer ID for profile update listener registration.
     */
    private val profileUpdateObserverId: String = "ProfileRepository_${System.identityHashCode(this)}"

    /**
     * Get or create the AnyClawProfileVm instance, caching it for the repository lifecycle.
     *
     * The ViewModel is stored in a private field and reused for all subsequent
     * network calls.
     *
     * Note: The ViewModel instance is stored until [cleanup] is called.
     *
     * @return The cached or newly created ViewModel, or null if creation fails
     */
    private fun getOrCreateProfileVm(): AnyClawProfileVm? {
        // The view model is created lazily. When there is no current user it stays null, and
        // creation is retried on every later call. A new listener is registered only on the call
        // that actually creates the instance.
        if (profileVm == null) {
            val currentUserVM = rustViewModel.currentUserVM
            profileVm = currentUserVM?.getAnyclawProfileVm()
            if (profileVm != null) {
                Logger2.info(TAG, "AnyClawProfileVm created and cached", null)
                // Register profile update listener after creating a new viewModel instance
                registerProfileUpdateListener()
            } else {
                Logger2.warn(TAG, "Failed to create AnyClawProfileVm: currentUserVM is null", null)
            }
        }
        return profileVm
    }

    /**
     * Register a listener to receive profile data updates from the RustSDK.
     *
     * This should be called once when creating a new AnyClawProfileVm instance
     * to receive real-time updates when profile data changes.
     */
    private fun registerProfileUpdateListener() {
        // Reads the field, so this must run after profileVm has been assigned in
        // getOrCreateProfileVm.
        val vm = profileVm
        if (vm == null) {
            Logger2.warn(TAG, "registerProfileUpdateListener: profileVm not available", null)
            return
        }

        logError("registerProfileUpdateListener: observerId=", profileUpdateObserverId, TAG, null)

        vm.registerProfileUpdateListener(
            observerId = profileUpdateObserverId,
            callback = object : ProfileUpdateCallback {
                override fun onProfileUpdate(
                    clawToken: String,
                    sections: List<String>,
                    reason: String,
                    profile: GetAnyClawProfileResponse
                ) {
                    Logger2.info(TAG, "onProfileUpdate: reason=$reason, sections=$sections", null)
                    // A pushed update replaces the whole profile state. Because that state also
                    // resets the loading and refreshing flags, a push that arrives mid-load ends
                    // the spinner early.
                    updateProfileState(profile)
                }
            }
        )
    }

    /**
     * Unregister the profile update listener.
     *
     * This should be called when the profileVm is being cleared or the repository
     * is being cleaned up.
     */
    private fun unregisterProfileUpdateListener() {
        val vm = profileVm ?: return
        logError("unregisterProfileUpdateListener: observerId=", profileUpdateObserverId, TAG, null)
        vm.unregisterProfileUpdateListener(profileUpdateObserverId)
    }

    /**
     * Cleanup the local profile reference.
     *
     * Unregisters the profile update listener, closes the cached ViewModel
     * and clears the reference.
     */
    fun cleanup() {
        Logger2.info(TAG, "cleanup: starting cleanup", null)
        // Unregister listener before clearing the ViewModel
        unregisterProfileUpdateListener()
        // Close native resources if exists
        profileVm?.close()
        // Clear the ViewModel reference
        profileVm = null
        Logger2.info(TAG, "cleanup: completed", null)
    }

    /**
     * Clear all cached state to reset the repository to its initial state.
     *
     * After calling this method, all state flows will contain default values.
     */
    fun resetState() {
        Logger2.info(TAG, "resetState: clearing all cached data", null)
        // Only the flows are reset. The cached view model and its listener stay in place until
        // cleanup.
        _profileDataState.value = ProfileDataState()
        _activityDataState.value = ActivityDataState()
        _skillsDataState.value = SkillsDataState()
        _filesDataState.value = FilesDataState()
    }

    // ========================================================================
    // Full Data Load/Refresh
    // ========================================================================

    /**
     * Initial load of all profile data from network.
     *
     * This method:
     * 1. Sets isLoading = true
     * 2. Loads cached data immediately if available
     * 3. Fetches fresh data from network
     * 4. The profile StateFlow updates with the data
     */
    suspend fun loadInitialData() {
        // Re-entry guard. isLoading is cleared by updateProfileState, by the not-logged-in branch
        // or by the failure branch below.
        if (_profileDataState.value.isLoading) return

        Logger2.info(TAG, "loadInitialData", null)
        // The flag is set before the view model is created, so calls that arrive during creation
        // return at the guard above.
        _profileDataState.update { it.copy(isLoading = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "Failed to initialize: User not logged in"
            _profileDataState.update {
                it.copy(isLoading = false, error = errorMessage)
            }
            return
        }

        // Try to load cache first (fast path)
        try {
            val cachedData = vm.getProfileDataFromCache()
            if (cachedData != null) {
                Logger2.info(TAG, "loadInitialData: cache loaded successfully", null)
                // updateProfileState writes a whole new state with isLoading = false. After a
                // cache hit, isLoading already reads false while the network fetch below is still
                // running.
                updateProfileState(cachedData)
            }
        } catch (e: Exception) {
            Logger2.warn(TAG, "loadInitialData: cache load failed", e)
            // Continue to network load even if cache fails
        }

        // Load fresh data from network (updates StateFlow with fresh data)
        try {
            val data = vm.fetchProfileData()
            Logger2.info(TAG, "loadInitialData: network data loaded successfully", null)
            // The network result replaces the cached one in full. If this fetch fails, the cached
            // data stays on screen and only the loading flag and the error change.
            updateProfileState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadInitialData: network load failed", e)
            // copy keeps whatever the cache put in place, so a failed network load still shows
            // cached data next to the error.
            _profileDataState.update {
                it.copy(isLoading = false, error = e.message ?: "Failed to load profile data")
            }
        }
    }

    /**
     * Refresh profile data from network.
     *
     * Updates only the profile-related state.
     *
     * @param silent If true, won't update isRefreshing state (just logs the result)
     */
    suspend fun refreshProfileData(silent: Boolean = false) {
        // Skipped while a refresh or an initial load is running. The initial load's network result
        // will land anyway.
        if (_profileDataState.value.isRefreshing) return
        if (_profileDataState.value.isLoading) return

        Logger2.info(TAG, "refreshProfileData (silent=$silent)", null)

        // In silent mode no flag is raised and no error is shown. On success the state is still
        // fully replaced, which also clears any error already shown.
        if (!silent) {
            _profileDataState.update { it.copy(isRefreshing = true, error = null) }
        }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            if (!silent) {
                _profileDataState.update {
                    it.copy(isRefreshing = false, error = errorMessage)
                }
            }
            return
        }

        try {
            val data = vm.fetchProfileData()
            Logger2.info(TAG, "refreshProfileData: success", null)
            // This replaces the whole profile state, which resets isRefreshing and error as well.
            updateProfileState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "refreshProfileData: failed", e)
            if (!silent) {
                _profileDataState.update {
                    it.copy(isRefreshing = false, error = e.message ?: "Failed to refresh data")
                }
            }
        }
    }

    // ========================================================================
    // Activity Data Load/Refresh
    // ========================================================================

    /**
     * Initial load of activity data from network.
     *
     * This method:
     * 1. Sets isLoading = true for activity state
     * 2. Loads cached data immediately if available
     * 3. Fetches fresh data from network
     * 4. Activity StateFlow updates with the data
     */
    suspend fun loadInitialActivities() {
        if (_activityDataState.value.isLoading) return

        Logger2.info(TAG, "loadInitialActivities", null)
        _activityDataState.update { it.copy(isLoading = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            _activityDataState.update {
                it.copy(isLoading = false, error = errorMessage)
            }
            return
        }

        // Try to load cache first (fast path)
        try {
            val cachedData = vm.getActivitiesFromCache()
            if (cachedData != null) {
                Logger2.info(TAG, "loadInitialActivities: cache loaded, size=${cachedData.activities.size}", null)
                updateActivityState(cachedData)
            }
        } catch (e: Exception) {
            Logger2.warn(TAG, "loadInitialActivities: cache load failed", e)
        }

        // Load fresh data from network
        try {
            // true requests the first page again. The state then holds exactly the returned list
            // and hasMore, with no merging done here.
            val data = vm.fetchActivities(true)
            Logger2.info(TAG, "loadInitialActivities: network loaded, size=${data.activities.size}, hasMore=${data.hasMore}", null)
            updateActivityState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadInitialActivities: network failed", e)
            _activityDataState.update {
                it.copy(isLoading = false, error = e.message ?: "Failed to load activities")
            }
        }
    }

    /**
     * Refresh activity data from network.
     *
     * Reloads activities from the network, replacing existing data.
     *
     * @param silent If true, won't update isRefreshing state (just logs the result)
     */
    suspend fun refreshActivities(silent: Boolean = false) {
        if (_activityDataState.value.isRefreshing) return
        if (_activityDataState.value.isLoading) return

        Logger2.info(TAG, "refreshActivities (silent=$silent)", null)

        if (!silent) {
            _activityDataState.update { it.copy(isRefreshing = true, error = null) }
        }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            if (!silent) {
                _activityDataState.update {
                    it.copy(isRefreshing = false, error = errorMessage)
                }
            }
            return
        }

        try {
            val data = vm.fetchActivities(true)
            Logger2.info(TAG, "refreshActivities: network loaded, size=${data.activities.size}, hasMore=${data.hasMore}", null)
            updateActivityState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "refreshActivities: failed", e)
            if (!silent) {
                _activityDataState.update {
                    it.copy(isRefreshing = false, error = e.message ?: "Failed to refresh activities")
                }
            }
        }
    }

    /**
     * Load more activity data (pagination).
     *
     * Requests the next page from the network and updates the activity state
     * with the returned data.
     */
    suspend fun loadMoreActivities() {
        // Pagination stops once a response reports hasMore = false, and it is not started during
        // an initial load.
        if (_activityDataState.value.isLoadingMore) return
        if (!_activityDataState.value.hasMore) return
        if (_activityDataState.value.isLoading) return

        Logger2.info(TAG, "loadMoreActivities", null)
        _activityDataState.update { it.copy(isLoadingMore = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            _activityDataState.update {
                it.copy(isLoadingMore = false, error = errorMessage)
            }
            return
        }

        try {
            // false asks for the next page. updateActivityState stores the returned list as-is, so
            // what the page list contains is decided by the view model.
            val data = vm.fetchActivities(false)
            Logger2.info(TAG, "loadMoreActivities: network loaded, size=${data.activities.size}, hasMore=${data.hasMore}", null)
            updateActivityState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadMoreActivities: failed", e)
            _activityDataState.update {
                // On failure, items and hasMore keep their last values, so a later
                // loadMoreActivities call can retry.
                it.copy(isLoadingMore = false, error = e.message ?: "Failed to load more activities")
            }
        }
    }

    // ========================================================================
    // Files Data Load/Refresh
    // ========================================================================

    /**
     * Initial load of files data from network.
     *
     * This method:
     * 1. Sets isLoading = true for files state
     * 2. Loads cached data immediately if available
     * 3. Fetches fresh data from network
     * 4. Files StateFlow updates with the data
     */
    suspend fun loadInitialFiles() {
        if (_filesDataState.value.isLoading) return

        Logger2.info(TAG, "loadInitialFiles", null)
        _filesDataState.update { it.copy(isLoading = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            _filesDataState.update {
                it.copy(isLoading = false, error = errorMessage)
            }
            return
        }

        // Try to load cache first (fast path)
        try {
            val cachedData = vm.getProfileFilesFromCache()
            if (cachedData != null) {
                Logger2.info(TAG, "loadInitialFiles: cache loaded, size=${cachedData.files.size}", null)
                updateFilesState(cachedData)
            }
        } catch (e: Exception) {
            Logger2.warn(TAG, "loadInitialFiles: cache load failed", e)
        }

        // Load fresh data from network
        try {
            // Same first-page flow as activities: true reloads, and the result replaces items and
            // hasMore.
            val data = vm.fetchProfileFiles(true)
            Logger2.info(TAG, "loadInitialFiles: network loaded, size=${data.files.size}, hasMore=${data.hasMore}", null)
            updateFilesState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadInitialFiles: network failed", e)
            _filesDataState.update {
                it.copy(isLoading = false, error = e.message ?: "Failed to load files")
            }
        }
    }

    /**
     * Refresh files data from network.
     *
     * Reloads files from the network, replacing existing data.
     *
     * @param silent If true, won't update isRefreshing state (just logs the result)
     */
    suspend fun refreshFiles(silent: Boolean = false) {
        if (_filesDataState.value.isRefreshing) return
        if (_filesDataState.value.isLoading) return

        Logger2.info(TAG, "refreshFiles (silent=$silent)", null)

        if (!silent) {
            _filesDataState.update { it.copy(isRefreshing = true, error = null) }
        }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            if (!silent) {
                _filesDataState.update {
                    it.copy(isRefreshing = false, error = errorMessage)
                }
            }
            return
        }

        try {
            val data = vm.fetchProfileFiles(true)
            Logger2.info(TAG, "refreshFiles: network loaded, size=${data.files.size}, hasMore=${data.hasMore}", null)
            updateFilesState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "refreshFiles: failed", e)
            if (!silent) {
                _filesDataState.update {
                    it.copy(isRefreshing = false, error = e.message ?: "Failed to refresh files")
                }
            }
        }
    }

    /**
     * Load more files data (pagination).
     *
     * Requests the next page from the network and updates the files state
     * with the returned data.
     */
    suspend fun loadMoreFiles() {
        // Guards match loadMoreActivities: one page request at a time, none once hasMore is false,
        // and none during an initial load.
        if (_filesDataState.value.isLoadingMore) return
        if (!_filesDataState.value.hasMore) return
        if (_filesDataState.value.isLoading) return

        Logger2.info(TAG, "loadMoreFiles", null)
        _filesDataState.update { it.copy(isLoadingMore = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            _filesDataState.update {
                it.copy(isLoadingMore = false, error = errorMessage)
            }
            return
        }

        try {
            val data = vm.fetchProfileFiles(false)
            Logger2.info(TAG, "loadMoreFiles: network loaded, size=${data.files.size}, hasMore=${data.hasMore}", null)
            updateFilesState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadMoreFiles: failed", e)
            _filesDataState.update {
                // Items and hasMore are left as they were, so the same page can be requested
                // again.
                it.copy(isLoadingMore = false, error = e.message ?: "Failed to load more files")
            }
        }
    }

    // ========================================================================
    // Skills Data Load/Refresh
    // ========================================================================

    /**
     * Initial load of skills data from network.
     *
     * This method:
     * 1. Sets isLoading = true for skills state
     * 2. Loads cached data immediately if available
     * 3. Fetches fresh data from network
     * 4. Skills StateFlow updates with the data
     */
    suspend fun loadInitialSkills() {
        if (_skillsDataState.value.isLoading) return

        Logger2.info(TAG, "loadInitialSkills", null)
        _skillsDataState.update { it.copy(isLoading = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            _skillsDataState.update {
                it.copy(isLoading = false, error = errorMessage)
            }
            return
        }

        // Try to load cache first (fast path)
        try {
            val cachedData = vm.getSkillsFromCache()
            if (cachedData != null) {
                Logger2.info(TAG, "loadInitialSkills: cache loaded, size=${cachedData.skills.size}", null)
                updateSkillsState(cachedData)
            }
        } catch (e: Exception) {
            Logger2.warn(TAG, "loadInitialSkills: cache load failed", e)
        }

        // Load fresh data from network
        try {
            // Same first-page flow as activities and files: true reloads, and the result replaces
            // items and hasMore.
            val data = vm.fetchSkills(true)
            Logger2.info(TAG, "loadInitialSkills: network loaded, size=${data.skills.size}, hasMore=${data.hasMore}", null)
            updateSkillsState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadInitialSkills: network failed", e)
            _skillsDataState.update {
                it.copy(isLoading = false, error = e.message ?: "Failed to load skills")
            }
        }
    }

    /**
     * Refresh skills data from network.
     *
     * Reloads skills from the network, replacing existing data.
     *
     * @param silent If true, won't update isRefreshing state (just logs the result)
     */
    suspend fun refreshSkills(silent: Boolean = false) {
        if (_skillsDataState.value.isRefreshing) return
        if (_skillsDataState.value.isLoading) return

        Logger2.info(TAG, "refreshSkills (silent=$silent)", null)

        if (!silent) {
            _skillsDataState.update { it.copy(isRefreshing = true, error = null) }
        }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            if (!silent) {
                _skillsDataState.update {
                    it.copy(isRefreshing = false, error = errorMessage)
                }
            }
            return
        }

        try {
            val data = vm.fetchSkills(true)
            Logger2.info(TAG, "refreshSkills: network loaded, size=${data.skills.size}, hasMore=${data.hasMore}", null)
            updateSkillsState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "refreshSkills: failed", e)
            if (!silent) {
                _skillsDataState.update {
                    it.copy(isRefreshing = false, error = e.message ?: "Failed to refresh skills")
                }
            }
        }
    }

    /**
     * Load more skills data (pagination).
     *
     * Requests the next page from the network and updates the skills state
     * with the returned data.
     */
    suspend fun loadMoreSkills() {
        if (_skillsDataState.value.isLoadingMore) return
        // Guards match loadMoreActivities: one page request at a time, none once hasMore is false,
        // and none during an initial load.
        if (!_skillsDataState.value.hasMore) return
        if (_skillsDataState.value.isLoading) return

        Logger2.info(TAG, "loadMoreSkills", null)
        _skillsDataState.update { it.copy(isLoadingMore = true, error = null) }

        val vm = getOrCreateProfileVm()
        if (vm == null) {
            val errorMessage = "User not logged in"
            _skillsDataState.update {
                it.copy(isLoadingMore = false, error = errorMessage)
            }
            return
        }

        try {
            val data = vm.fetchSkills(false)
            Logger2.info(TAG, "loadMoreSkills: network loaded, size=${data.skills.size}, hasMore=${data.hasMore}", null)
            updateSkillsState(data)
        } catch (e: Exception) {
            Logger2.error(TAG, "loadMoreSkills: failed", e)
            _skillsDataState.update {
                // Items and hasMore are left as they were, so the same page can be requested
                // again.
                it.copy(isLoadingMore = false, error = e.message ?: "Failed to load more skills")
            }
        }
    }

    // ========================================================================
    // Channels Data
    // ========================================================================

    /**
     * Fetch channel connection status.
     *
     * Channel data is returned as part of the profile data and updated to ProfileDataState.
     * This method filters connected channels and updates [ProfileDataState.connectedChannels].
     *
     * @return Result.success with the list of all channels
     */
    suspend fun fetchChannels(): Result<List<ProfileChannel>> {
        return try {
            // A missing view model becomes Result.failure instead of an exception, so callers
            // always get a Result.
            val vm = getOrCreateProfileVm() ?: return Result.failure(IllegalStateException("User not logged in"))
            // This does a full profile fetch, but only connectedChannels is written back. The
            // other profile fields and the loading flags are left unchanged.
            val data = vm.fetchProfileData()
            updateConnectedChannels(data)
            // The result lists every channel, connected or not. Only the state update above is
            // limited to connected ones.
            val channels = data.channels.map { ProfileChannel(it.channelType, it.isConnected) }
            val connected = channels.filter { it.isConnected }.map { it.channelType }
            Logger2.info(TAG, "fetchChannels: ${channels.size} channels, connected=$connected", null)
            Result.success(channels)
        } catch (e: Exception) {
            Logger2.error(TAG, "fetchChannels failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    // ========================================================================
    // Schedule Data Load/Refresh
    // ========================================================================

    /**
     * Fetch schedules from the server.
     *
     * @param reload Whether to reload the schedules from the server
     * @return Result.success with the list of schedules and hasMore flag
     */
    suspend fun fetchSchedules(reload: Boolean): Result<Pair<List<Schedule>, Boolean?>> {
        return try {
            val vm = getOrCreateProfileVm() ?: return Result.failure(IllegalStateException("User not logged in"))
            val data = vm.fetchSchedules(reload)
            val schedules = data.items.map { convertScheduleItem(it) }
            Logger2.info(TAG, "fetchSchedules: reload=$reload, ${schedules.size} items, hasMore=${data.hasMore}", null)
            Result.success(Pair(schedules, data.hasMore))
        } catch (e: AxonCommonError) {
            Logger2.error(TAG, "fetchSchedules failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.error(TAG, "fetchSchedules unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * Get schedules from cache only.
     *
     * Useful for quickly getting cached data on initial load without waiting for network.
     *
     * @return Result.success with the list of cached schedules, or null if cache is empty
     */
    suspend fun getSchedulesFromCache(): Result<List<Schedule>?> {
        return try {
            // Result.success(null) means there is no cache. It is kept separate from
            // Result.failure, which means the lookup itself failed.
            val vm = getOrCreateProfileVm() ?: return Result.failure(IllegalStateException("User not logged in"))
            val data = vm.getSchedulesFromCache()
            if (data == null) {
                Logger2.info(TAG, "getSchedulesFromCache: no cache", null)
                Result.success(null)
            } else {
                val schedules = data.items.map { convertScheduleItem(it) }
                Logger2.info(TAG, "getSchedulesFromCache: ${schedules.size} items", null)
                Result.success(schedules)
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "getSchedulesFromCache failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * Create a new schedule.
     *
     * Creates a new schedule on the server with the specified configuration.
     *
     * @param name Schedule name
     * @param cronExpr Cron expression
     * @param timezone Timezone identifier
     * @param prompt Prompt to execute when the schedule runs
     * @param clawToken Claw token identifier
     * @param runOnce Whether to run only once (true) or repeat (false)
     * @return Result.success with the created schedule
     */
    suspend fun createSchedule(
        name: String,
        cronExpr: String,
        timezone: String,
        prompt: String,
        clawToken: String,
        runOnce: Boolean? = null
    ): Result<Schedule> {
        return try {
            val vm = getOrCreateProfileVm() ?: return Result.failure(IllegalStateException("User not logged in"))
            Logger2.info(TAG, "createSchedule: name=$name, cronExpr=$cronExpr, runOnce=$runOnce", null)
            val response = vm.createSchedule(name, cronExpr, timezone, prompt, clawToken, runOnce)
            Logger2.info(TAG, "createSchedule success: id=${response.id}", null)
            // Built from the create response. lastRunAt is always null here and is not read from
            // the response.
            Result.success(Schedule(
                id = response.id,
                name = response.name,
                cronExpr = response.cronExpr,
                timezone = response.timezone,
                prompt = response.prompt,
                status = response.status,
                runOnce = response.runOnce,
                lastRunAt = null,
                createdAt = response.createdAt,
                updatedAt = response.updatedAt
            ))
        } catch (e: AxonCommonError) {
            Logger2.error(TAG, "createSchedule failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.error(TAG, "createSchedule unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * Update an existing schedule.
     *
     * Updates a schedule on the server with the specified fields.
     *
     * @param id Schedule ID to update
     * @param name New schedule name (optional)
     * @param cronExpr New cron expression (optional)
     * @param timezone New timezone identifier (optional)
     * @param prompt New prompt (optional)
     * @param status New status (optional)
     * @param runOnce Whether to run only once (optional)
     * @return Result.success with the updated schedule
     */
    suspend fun updateSchedule(
        id: String,
        name: String,
        cronExpr: String,
        timezone: String,
        prompt: String? = null,
        status: String? = null,
        runOnce: Boolean? = null
    ): Result<Schedule> {
        return try {
            val vm = getOrCreateProfileVm() ?: return Result.failure(IllegalStateException("User not logged in"))
            Logger2.info(TAG, "updateSchedule: id=$id", null)
            val response = vm.updateSchedule(id, name, cronExpr, timezone, prompt, status, runOnce)
            Logger2.info(TAG, "updateSchedule success: id=${response.id}", null)
            // Same mapping as createSchedule. lastRunAt is always null here, even for a schedule
            // that has run before.
            Result.success(Schedule(
                id = response.id,
                name = response.name,
                cronExpr = response.cronExpr,
                timezone = response.timezone,
                prompt = response.prompt,
                status = response.status,
                runOnce = response.runOnce,
                lastRunAt = null,
                createdAt = response.createdAt,
                updatedAt = response.updatedAt
            ))
        } catch (e: AxonCommonError) {
            Logger2.error(TAG, "updateSchedule failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.error(TAG, "updateSchedule unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * Delete a schedule.
     *
     * Permanently removes the schedule from the server.
     *
     * @param id Schedule ID to delete
     * @return Result.success with true if deletion was successful
     */
    suspend fun deleteSchedule(id: String): Result<Boolean> {
        return try {
            val vm = getOrCreateProfileVm() ?: return Result.failure(IllegalStateException("User not logged in"))
            Logger2.info(TAG, "deleteSchedule: id=$id", null)
            val success = vm.deleteSchedule(id)
            Logger2.info(TAG, "deleteSchedule success: ${success.success}", null)
            // The response's success flag is passed through, so false still comes back as
            // Result.success(false).
            Result.success(success.success)
        } catch (e: AxonCommonError) {
            Logger2.error(TAG, "deleteSchedule failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.error(TAG, "deleteSchedule unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * Register to receive schedule data updates from the SDK.
     *
     * The provided callback is invoked with the updated schedule list.
     *
     * @param observerId Unique identifier for this observer (used to unregister later)
     * @param onUpdated Callback to be invoked when schedule data is updated
     */
    suspend fun registerScheduleUpdateListener(observerId: String, onUpdated: (Any?, Any?) -> Unit) {
        // This may create the view model, which also registers the profile listener. Without a
        // view model, it returns after logging and the caller's callback is never registered.
        val vm = getOrCreateProfileVm()
        if (vm == null) {
            Logger2.warn(TAG, "registerScheduleUpdateListener: profileVm is null", null)
            return
        }
        // Forwards SDK schedule updates as domain schedules
        val callback = object : ScheduleUpdateCallback {
            override fun onSchedulesUpdated(data: ListSchedulesResponse) {
                Logger2.info(TAG, "onSchedulesUpdated: ${data.items.size} items", null)

                // Each SDK item goes through convertScheduleItem before the list reaches the
                // caller's Function2<Any?, Any?, Unit>.
                val schedules = data.items.map { convertScheduleItem(it) }
                onUpdated.invoke(schedules, data.hasMore)
            }
        }
        vm.registerScheduleUpdateListener(observerId, callback)
        logError("registerScheduleUpdateListener: observerId=", observerId, TAG, null)
    }

    /**
     * Unregister a schedule data update listener.
     *
     * Call this when the observer is no longer interested in schedule updates.
     *
     * @param observerId Unique identifier used in registerScheduleUpdateListener
     */
    fun unregisterScheduleUpdateListener(observerId: String) {
        // Reads the field without creating the view model. This is a no-op if none exists yet or
        // cleanup has already run.
        val vm = profileVm
        vm?.unregisterScheduleUpdateListener(observerId)
        Logger2.info(TAG, "unregisterScheduleUpdateListener: observerId=$observerId", null)
    }

    // ========================================================================
    // State Update Methods (Private)
    // ========================================================================

    /**
     * Update assistant info state with new data.
     *
     * This method is called internally after network/cache operations
     * and also by the onProfileUpdate callback when RustSDK notifies of data updates.
     *
     * Thread-safe: Uses StateFlow.update {} for atomic state updates.
     *
     * @param data The data response containing profile information
     */
    private fun updateProfileState(data: GetAnyClawProfileResponse) {
        val assistantInfo = convertAssistantInfo(data)
        val activities = convertHeatmapActivities(data.activityHeatmap)
        val dailyStats = convertDailyStats(data.stats)
        // Turning the list into a set collapses duplicate channel types, so a type that appears
        // twice as connected counts once.
        val connectedChannels = data.channels.filter { it.isConnected }.map { it.channelType }.toSet()
        Logger2.info(TAG, "updateProfileState: connectedChannels=$connectedChannels", null)

        _profileDataState.update {
            // These are positional arguments. The three trailing values are the isLoading,
            // isRefreshing and error slots, so this clears every in-flight flag and any error,
            // from any caller, including the SDK callback. Reordering ProfileDataState's
            // constructor would silently mismatch them.
            ProfileDataState(assistantInfo, activities, dailyStats, connectedChannels, false, false, null)
        }
    }

    /**
     * Update activity state with new activity data.
     *
     * This method is called internally after network/cache operations.
     * Replaces the activity list with the response data.
     *
     * @param data The response data
     */
    private fun updateActivityState(data: GetAnyClawProfileActivitiesResponse) {
        val activityList = convertActivities(data.activities)

        _activityDataState.update {
            ActivityDataState(
                activities = activityList,
                isLoading = false,
                isRefreshing = false,
                isLoadingMore = false,
                hasMore = data.hasMore,
                error = null
            )
        }
    }

    /**
     * Update skills state with new skills data.
     *
     * This method is called internally after network/cache operations.
     * Replaces the skills list with the response data.
     *
     * @param data The response data
     */
    private fun updateSkillsState(data: GetAnyClawProfileSkillsResponse) {
        val skills = convertSkills(data.skills)

        _skillsDataState.update {
            SkillsDataState(
                skills = skills,
                isLoading = false,
                isRefreshing = false,
                isLoadingMore = false,
                hasMore = data.hasMore,
                error = null
            )
        }
    }

    /**
     * Update files state with new files data.
     *
     * This method is called internally after network/cache operations.
     * Replaces the files list with the response data.
     *
     * @param data The response data
     */
    private fun updateFilesState(data: GetAnyClawProfileFilesResponse) {
        val files = convertFiles(data.files)

        _filesDataState.update {
            FilesDataState(
                files = files,
                isLoading = false,
                isRefreshing = false,
                isLoadingMore = false,
                hasMore = data.hasMore,
                error = null
            )
        }
    }

    /**
     * Update connected channels state from profile data.
     *
     * Channel data is managed as part of the profile data. This method filters
     * the connected channels and updates [ProfileDataState.connectedChannels].
     *
     * @param data The response data containing all channels
     */
    private fun updateConnectedChannels(data: GetAnyClawProfileResponse) {
        val connectedChannels = data.channels.filter { it.isConnected }.map { it.channelType }.toSet()

        // copy keeps every other field, unlike updateProfileState, which rebuilds the whole state.
        _profileDataState.update { current ->
            current.copy(connectedChannels = connectedChannels)
        }
    }

    // ========================================================================
    // Conversion Helpers
    // ========================================================================

    /**
     * Convert SDK AssistantInfo and DailyStats to domain AssistantInfo.
     */
    private fun convertAssistantInfo(response: GetAnyClawProfileResponse): AssistantInfo {
        val sdkAssistant = response.assistant
        val sdkStats = response.stats
        return AssistantInfo(
            name = sdkAssistant.name,
            mission = sdkAssistant.mission,
            aboutMe = sdkAssistant.aboutMe,
            avatarUrl = if (sdkAssistant.avatarUrl.isBlank()) null else sdkAssistant.avatarUrl,
            isOnline = sdkAssistant.isOnline,
            createdAt = formatTimestamp(sdkAssistant.createdAt),
            lastActiveAt = formatRelativeTime(sdkStats.lastActiveAt),
            tokenUsage = formatTokenUsage(sdkStats.tokenUsage),
            credit = formatCredit(sdkStats.credit)
        )
    }

    /**
     * Convert SDK DailyStats to domain DailyStats.
     */
    private fun convertDailyStats(sdkStats: AnyClawProfileStats): DailyStats {
        return DailyStats(
            day = sdkStats.daySinceJoin.toInt(),
            tasksCompleted = sdkStats.taskCount,
            conversationTurns = sdkStats.conversationCount
        )
    }

    /**
     * Convert SDK HeatmapDay list to domain DailyActivity list with intensity.
     */
    private fun convertHeatmapActivities(heatmap: AnyClawProfileActivityHeatmap): List<DailyActivity> {
        val maxMessages = heatmap.max
        // Only the first seven days from the SDK are kept. Intensity is scaled against heatmap.max
        // as reported, not against the largest of these seven days.
        return heatmap.days.take(7).map { heatmapDay ->
            DailyActivity(
                date = heatmapDay.date,
                intensity = calculateHeatmapIntensity(heatmapDay.messages, maxMessages)
            )
        }
    }

    /**
     * Convert SDK AnyClawProfileActivity list to domain DailyActivityGroup list.
     */
    private fun convertActivities(sdkActivities: List<AnyClawProfileActivity>): List<DailyActivityGroup> {
        return sdkActivities.map { dailyActivity ->
            DailyActivityGroup(
                date = dailyActivity.date,
                dateLabel = dailyActivity.dateLabel,
                dailyCredit = formatCredit(dailyActivity.dailyCredit),
                dailyTokenUsage = dailyActivity.dailyTokenUsage,
                items = dailyActivity.items.map { item ->
                    ActivityItem(
                        id = item.id,
                        title = item.title,
                        description = item.desc
                    )
                }
            )
        }
    }

    /**
     * Convert SDK AnyClawProfileSkill list to domain Skill list.
     */
    private fun convertSkills(sdkSkills: List<AnyClawProfileSkill>): List<Skill> {
        return sdkSkills.map { skill ->
            Logger2.debug(TAG, "convertSkills: id=${skill.id}, name=${skill.name}, fileToken=${skill.fileToken}", null)
            Skill(
                id = skill.id,
                name = skill.name,
                description = skill.desc,
                isEnabled = skill.enabled,
                fileToken = skill.fileToken
            )
        }
    }

    /**
     * Convert SDK AnyClawProfileFile list to domain ProfileFile list.
     */
    private fun convertFiles(sdkFiles: List<AnyClawProfileFile>): List<ProfileFile> {
        return sdkFiles.map { file ->
            ProfileFile(
                name = file.name,
                path = file.path,
                size = file.size,
                createdTime = file.createdTime,
                modifiedTime = file.modifiedTime,
                driveToken = file.driveToken,
                driveVersion = file.driveVersion,
                chatToken = file.chatToken,
                openUrl = file.openUrl,
                downloadUrl = file.downloadUrl
            )
        }
    }

    /**
     * Convert SDK ScheduleItem to domain Schedule.
     */
    internal fun convertScheduleItem(sdkSchedule: ScheduleItem): Schedule {
        return Schedule(
            id = sdkSchedule.id,
            name = sdkSchedule.name,
            cronExpr = sdkSchedule.cronExpr,
            timezone = sdkSchedule.timezone,
            prompt = sdkSchedule.prompt,
            status = sdkSchedule.status,
            runOnce = sdkSchedule.runOnce,
            lastRunAt = sdkSchedule.lastRunAt,
            createdAt = sdkSchedule.createdAt,
            updatedAt = sdkSchedule.updatedAt
        )
    }

    // ========================================================================
    // Formatting Helpers
    // ========================================================================

    /**
     * Format token usage number in compact form.
     *
     * @param tokenUsage The raw token usage value
     * @return Formatted string (e.g., "1.2K", "3.4M", "5.6B")
     */
    private fun formatTokenUsage(tokenUsage: Long): String {
        return when {
            // Thresholds are checked from largest to smallest, with one decimal. For example,
            // 1_234_567 becomes "1.2M", 1_500 becomes "1.5K", and 999 stays "999". Locale.US keeps
            // '.' as the decimal separator on every device.
            tokenUsage >= 1_000_000_000 -> String.format(Locale.US, "%.1fB", tokenUsage / 1_000_000_000.0)
            tokenUsage >= 1_000_000 -> String.format(Locale.US, "%.1fM", tokenUsage / 1_000_000.0)
            tokenUsage >= 1_000 -> String.format(Locale.US, "%.1fK", tokenUsage / 1_000.0)
            else -> tokenUsage.toString()
        }
    }

    /**
     * Format credit number with thousand separators.
     *
     * @param credit The raw credit value
     * @return Formatted string with commas (e.g., "1,234,567")
     */
    private fun formatCredit(credit: Double): String {
        // toLong drops the fraction, rounding toward zero. For example, 1234567.9 becomes
        // "1,234,567". Locale.US fixes ',' as the grouping separator.
        return NumberFormat.getIntegerInstance(Locale.US).format(credit.toLong())
    }

    /**
     * Format a Unix timestamp to a human-readable date string.
     *
     * @param timestamp Unix timestamp (seconds since epoch)
     * @return Formatted date string (e.g., "2024-01-15 14:30")
     */
    private fun formatTimestamp(timestamp: Long): String {
        // Zero is treated as "no timestamp" and shown as an empty string.
        if (timestamp == 0L) {
            return ""
        }
        val date = Date(timestamp * 1000) // Convert seconds to milliseconds
        // SimpleDateFormat is not thread-safe, so each call makes its own instance. The output
        // uses the device's default locale and time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Format a Unix timestamp to a relative time string (e.g., "3 mins ago", "2 hours ago").
     *
     * @param lastActiveAt Unix timestamp (seconds since epoch)
     * @return Formatted relative time string
     */
    private fun formatRelativeTime(lastActiveAt: Long): String {
        // Zero is treated as "never active" and shown as an empty string.
        if (lastActiveAt == 0L) {
            return ""
        }

        val nowSeconds = System.currentTimeMillis() / 1000
        // A timestamp ahead of the device clock is clamped to zero seconds, so it shows "just now"
        // instead of a negative count.
        val diffSeconds = max(0L, nowSeconds - lastActiveAt)

        // Strings are resolved through the application context, so they follow the app's current
        // locale.
        val context = AppContext.getApplication()
        return when {
            diffSeconds < 60 -> context.getString(R.string.Axon_Common_JustNow_Text)
            diffSeconds < 3600 -> {
                val mins = max(1L, diffSeconds / 60)
                // The "{num}" placeholder is filled by plain text replacement, not format
                // arguments. For example, 200 seconds gives 3.
                context.getString(R.string.Axon_Common_XMinsAgo_Text).replace("{num}", mins.toString())
            }
            diffSeconds < 86400 -> {
                val hours = max(1L, diffSeconds / 3600)
                // Whole hours, rounded down. For example, 7,260 seconds is 2 hours.
                context.getString(R.string.Axon_Common_XHoursAgo_Text).replace("{num}", hours.toString())
            }
            else -> {
                val days = max(1L, diffSeconds / 86400)
                // Whole days, rounded down. For example, 200,000 seconds is 2 days.
                context.getString(R.string.Axon_Common_XDaysAgo_Text).replace("{num}", days.toString())
            }
        }
    }

    /**
     * Calculate heatmap intensity (0-7) based on message count and max day messages.
     *
     * Uses a relative scale based on the maximum messages in the current view:
     * - 0: No activity
     * - 1-7: Activity intensity from dimmest to strongest
     *
     * @param messages Number of messages for this day
     * @param maxMessages Maximum messages for any day in the current view
     * @return Intensity level from 0 to 7
     */
    private fun calculateHeatmapIntensity(messages: Int, maxMessages: Int): Int {
        // Returns 0 for a day without messages and whenever the max is zero or negative, which
        // also keeps the division below from running with a zero divisor.
        if (messages == 0 || maxMessages <= 0) {
            return 0
        }

        // Float division, so the ratio is a fraction of the heatmap max. For example, 10 messages
        // against a max of 40 gives 0.25, which is intensity 3. A day above the max gives a ratio
        // over 1 and lands on 7.
        val ratio = messages.toFloat() / maxMessages

        // Map ratio to intensity level 1-7 based on relative activity
        return when {
            // Bands are upper-inclusive. A ratio of exactly 0.50 is intensity 4, and anything over
            // 0.90 is 7.
            ratio <= 0.05f -> 1  // Very low activity
            ratio <= 0.15f -> 2  // Low activity
            ratio <= 0.30f -> 3  // Below average
            ratio <= 0.50f -> 4  // Average
            ratio <= 0.70f -> 5  // Above average
            ratio <= 0.90f -> 6  // High activity
            else -> 7             // Very high (top activity)
        }
    }

    companion object {
        private const val TAG = "ProfileRepository"
    }
}
