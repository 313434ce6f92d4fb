package io.mirozo.app.assemble.rust

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger2

/**
 * Handler for service not available responses from Rust core.
 * This is called when the service becomes unavailable and launches
 * the ServiceNotAvailableActivity to inform the user.
 */
@Singleton
class ServiceNotAvailableHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val TAG = "ServiceNotAvailableHandler"
    }

    // Flag to prevent multiple activity launches
    private val isActivityLaunched = AtomicBoolean(false)

    /**
     * Called from Rust through RustDependency and may arrive on any thread or more than once.
     */
    fun onServiceNotAvailable() {
        // Only the first caller wins the compareAndSet, even with concurrent calls. The flag is
        // never cleared here, so a second launch needs a new process.
        if (isActivityLaunched.compareAndSet(false, true)) {
            Logger2.info(TAG, "Service not available, launching ServiceNotAvailableActivity", null)

            val intent = Intent(context, ServiceNotAvailableActivity::class.java).apply {
                // NEW_TASK is required when starting from the application context. CLEAR_TASK
                // drops the screens already in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            context.startActivity(intent)
        } else {
            Logger2.info(TAG, "ServiceNotAvailableActivity already launched, ignoring", null)
        }
    }
}
