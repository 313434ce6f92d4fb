/*
 * Holds the cookie domains, a loading flag and an error text as read-only flows, which
 * fetchDomains and the delete calls update. The native view model is taken lazily from the current
 * user on first use and closed by cleanup.
 */
package io.mirozo.app.home.setting.browseruse.data

import com.bytedance.axon.axon_android.BrowserUseCookieVm
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

/**
 * The domains whose cookies the browser agent keeps, from the current user's BrowserUseCookieVm.
 * Every delete is followed by a fresh fetch, so [domains] always holds what the core still keeps.
 */
class BrowserUseCookieRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    private val _domains = MutableStateFlow<List<String>>(emptyList())
    val domains: StateFlow<List<String>> = _domains.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private var cookieVm: BrowserUseCookieVm? = null

    /**
     * Caches the first non-null lookup; while no user is signed in it stays null, and every call
     * looks again.
     */
    private fun cookieVm(): BrowserUseCookieVm? {
        if (cookieVm == null) {
            cookieVm = rustViewModel.currentUserVM?.getBrowserUseCookieVm()
        }
        return cookieVm
    }

    suspend fun fetchDomains() {
        val vm = cookieVm() ?: run {
            _error.value = "Not logged in"
            return
        }
        _isLoading.value = true
        try {
            // On failure the old list stays, and the exception's message, possibly null, becomes
            // the error.
            _domains.value = vm.fetchCookieDomains()
            _error.value = null
        } catch (e: Exception) {
            Logger2.error(TAG, "fetchCookieDomains failed", e)
            _error.value = e.message
        } finally {
            _isLoading.value = false
        }
    }

    suspend fun deleteDomain(domain: String) = delete(listOf(domain))

    suspend fun deleteAllDomains() = delete(_domains.value)

    private suspend fun delete(domains: List<String>) {
        // An empty list or a missing view model returns at once, without fetching.
        if (domains.isEmpty()) return
        val vm = cookieVm() ?: return
        try {
            vm.deleteCookieDomains(domains)
        } catch (e: Exception) {
            Logger2.error(TAG, "deleteCookieDomains failed", e)
            _error.value = e.message
        }
        // Runs even after a failed delete; if the fetch then succeeds, it clears that delete's
        // error.
        fetchDomains()
    }

    fun cleanup() {
        cookieVm?.close()
        // Dropping the reference makes the next call look up a fresh view model.
        cookieVm = null
    }

    companion object {
        private const val TAG = "BrowserUseCookieRepo"
    }
}
