/*
 * Defines an optional feature that can be opened from a Context and reports whether it is
 * available.
 */
package io.mirozo.app.openclaw.api

import android.content.Context
import app.lifecycle.AppContext
import dagger.hilt.android.EntryPointAccessors
import io.mirozo.app.openclaw.api.di.OpenClawServiceEntrypoint.OpenClawServiceEntryPoint

interface OpenClawService {
    fun openOpenClaw(context: Context)

    fun isAvailable(): Boolean

    companion object {
        /**
         * Returns the Hilt-provided service only when it reports itself available; a failed lookup
         * or an unavailable service both give null, so callers only need a null check.
         */
        fun instance(): OpenClawService? {
            return try {
                val entryPoint = EntryPointAccessors.fromApplication(
                    AppContext.getApplication(),
                    OpenClawServiceEntryPoint::class.java
                )
                val openClawService = entryPoint.openClawService()
                if (openClawService.isAvailable()) {
                    openClawService
                } else {
                    null
                }
            } catch (ignored: Exception) {
                null
            }
        }
    }
}
