/*
 * Exposes the current plan response, a loading flag and the last fetch error as read-only state
 * flows, all filled from one BillingVm that is looked up lazily. initialize must run first to
 * register the change listener, refreshPlans can run again at any time, and cleanup unregisters
 * the listener, closes the VM and forgets it, so a later initialize looks the VM up again.
 */
package io.mirozo.app.home.credits.data

import com.bytedance.axon.axon_android.BillingVm
import com.bytedance.axon.axon_android.GetPlansResponse
import com.bytedance.axon.axon_android.PlansCallback
import com.bytedance.axon.axon_android.PlansChangedListener
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

/**
 * The current user's plan and credits from BillingVm: the cached plans first, then the server's,
 * kept current by a plans listener until cleanup.
 */
class CreditsRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    private val _planInfo = MutableStateFlow<GetPlansResponse?>(null)
    val planInfo: StateFlow<GetPlansResponse?> = _planInfo.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private var billingVm: BillingVm? = null
    private var listenerId: String? = null

    /**
     * The lookup is kept only once it succeeds; while currentUserVM or its BillingVm is null, this
     * returns null and each later call tries again.
     */
    private fun billingVm(): BillingVm? {
        if (billingVm == null) {
            billingVm = rustViewModel.currentUserVM?.getBillingVm()
        }
        return billingVm
    }

    /**
     * Shows the cached plans, registers the plans listener and fetches from the server.
     */
    fun initialize() {
        val vm = billingVm() ?: run {
            Logger2.warn(TAG, "initialize: no BillingVm", null)
            return
        }
        // A null cache leaves whatever plan value is already held.
        vm.getCachedPlans()?.let { _planInfo.value = it }
        // The guard stops a repeated initialize from registering a second listener.
        if (listenerId == null) {
            listenerId = vm.registerPlansListener(object : PlansChangedListener {
                override fun onPlansChanged(response: GetPlansResponse) {
                    _planInfo.value = response
                }
            })
        }
        // The server fetch runs even when the cache was shown, and the result replaces it.
        refreshPlans()
    }

    fun refreshPlans() {
        val vm = billingVm() ?: return
        // Each callback clears the flag. A failure keeps the previous plans and records the error,
        // which only a later success clears.
        _isLoading.value = true
        vm.fetchPlans(object : PlansCallback {
            override fun onFailed(error: String) {
                Logger2.error(TAG, "fetchPlans failed: $error", null)
                _error.value = error
                _isLoading.value = false
            }

            override fun onSuccess(response: GetPlansResponse) {
                _error.value = null
                _planInfo.value = response
                _isLoading.value = false
            }
        })
    }

    fun cleanup() {
        // Reads the field rather than calling billingVm(), so cleanup never looks up a VM just to
        // close it, and does nothing if none was obtained.
        val vm = billingVm ?: return
        listenerId?.let { vm.unregisterPlansListener(it) }
        listenerId = null
        vm.close()
        billingVm = null
    }

    companion object {
        private const val TAG = "CreditsRepository"
    }
}
