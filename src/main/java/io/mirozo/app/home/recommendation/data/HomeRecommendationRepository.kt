/*
 * Keeps home recommendations in a StateFlow for the UI, taking a RecommendVm lazily from the
 * current user VM and holding it until cleanup closes it. loadRecommendation marks the state as
 * loading, shows any cached answer, then asks the server and updates the state in the callback.
 * executeRecommend sends an action whose result is only logged. refresh clears the loading flag so
 * that a new load is not skipped.
 */
package io.mirozo.app.home.recommendation.data

import com.bytedance.axon.axon_android.ExecuteRecommendCallback
import com.bytedance.axon.axon_android.GetRecommendResponse
import com.bytedance.axon.axon_android.RecommendCallback
import com.bytedance.axon.axon_android.RecommendVm

import io.mirozo.app.rust.jvm.RustViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import logging.Logger2

private const val TAG = "HomeRecommendationRepository"

/**
 * Home recommendation repository
 * Uses the Axon RecommendVm to fetch activity and quick action recommendations
 */
class HomeRecommendationRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    /**
     * Null until first use, and null again after cleanup.
     */
    private var recommendVm: RecommendVm? = null

    private val _state = MutableStateFlow(HomeRecommendationState())
    val state: StateFlow<HomeRecommendationState> = _state.asStateFlow()

    /**
     * When there is no current user VM, the field stays null and the next call tries again, so
     * callers must handle null.
     */
    private fun getOrCreateRecommendVm(): RecommendVm? {
        if (recommendVm == null) {
            val userVm = rustViewModel.currentUserVM
            recommendVm = userVm?.getRecommendVm()
            Logger2.info(TAG, "getOrCreateRecommendVm: created new RecommendVm", null)
        }
        return recommendVm
    }

    /**
     * Replaces the entire state, so a successful answer also clears isLoading and any earlier
     * error.
     */
    private fun handleResponse(response: GetRecommendResponse) {
        val converted = response.toHomeRecommendationResponse()
        Logger2.info(TAG, "handleResponse: activities=${converted.activity.size}, quickActions=${converted.quickAction.size}", null)
        _state.value = HomeRecommendationState(
            response = converted,
            isLoading = false,
            error = null
        )
    }

    /**
     * Load cached data, if any, into the state
     */
    private fun loadFromCache() {
        // Only reads the cache of an existing RecommendVm and never creates one.
        val vm = recommendVm ?: return
        val cached = vm.getCachedRecommend()
        if (cached != null) {
            Logger2.info(TAG, "loadFromCache: found cached data", null)
            handleResponse(cached)
        }
    }

    /**
     * Cleanup resources
     */
    fun cleanup() {
        Logger2.info(TAG, "cleanup", null)
        // Closing and dropping the instance makes the next load or action ask the current user VM
        // for a fresh one.
        recommendVm?.close()
        recommendVm = null
    }

    /**
     * Sends an action on one recommendation; the result is only logged and the state is never
     * changed.
     */
    fun executeRecommend(recommendType: String, id: String, extra: String = "") {
        val vm = getOrCreateRecommendVm()
        if (vm == null) {
            Logger2.error(TAG, "executeRecommend: RecommendVm is null", null)
            return
        }

        Logger2.info(TAG, "executeRecommend: type=$recommendType, id=$id", null)
        vm.executeRecommend(
            recommendType,
            id,
            extra,
            object : ExecuteRecommendCallback {
                override fun onSuccess() {
                    Logger2.info(TAG, "executeRecommend onSuccess", null)
                }
                override fun onFailed(error: String) {
                    Logger2.error(TAG, "executeRecommend onFailed: $error", null)
                }
            }
        )
    }

    /**
     * Load recommendation - loads cached data first, then fetches from server
     */
    suspend fun loadRecommendation() {
        // Drops the call while a load is marked as running.
        if (_state.value.isLoading) return

        Logger2.info(TAG, "loadRecommendation: start", null)
        // Keeps the previous response visible while loading.
        _state.value = _state.value.copy(isLoading = true, error = null)

        val vm = getOrCreateRecommendVm()
        if (vm == null) {
            Logger2.error(TAG, "loadRecommendation: RecommendVm is null", null)
            // Without a current user VM, the load ends here with this error message.
            _state.value = _state.value.copy(isLoading = false, error = "User not logged in")
            return
        }

        // First, load from cache if available
        loadFromCache()

        // Then fetch fresh data from server
        vm.fetchRecommend(
            object : RecommendCallback {
                // A cache hit has already set isLoading to false, so this answer overwrites the
                // cached one.
                override fun onSuccess(response: GetRecommendResponse) {
                    Logger2.info(TAG, "fetchRecommend onSuccess: activities=${response.activity.size}, quickActions=${response.quickAction.size}", null)
                    handleResponse(response)
                }
                override fun onFailed(error: String) {
                    Logger2.error(TAG, "fetchRecommend onFailed: $error", null)
                    // Keeps whatever response is shown, for example the cached one, and only adds
                    // the error.
                    _state.value = _state.value.copy(isLoading = false, error = error)
                }
            }
        )
    }

    /**
     * Refresh recommendation - resets the loading flag and loads again
     */
    suspend fun refresh() {
        Logger2.info(TAG, "refresh", null)
        // Without this reset, the guard in loadRecommendation would return while a fetch is still
        // marked as loading.
        _state.value = _state.value.copy(isLoading = false)
        loadRecommendation()
    }
}
