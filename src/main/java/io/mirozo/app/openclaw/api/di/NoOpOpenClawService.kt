/*
 * Implements OpenClawService as always unavailable; openOpenClaw ignores its context and does
 * nothing.
 */
package io.mirozo.app.openclaw.api.di

import android.content.Context
import io.mirozo.app.openclaw.api.OpenClawService

internal object NoOpOpenClawService : OpenClawService {
    override fun isAvailable(): Boolean = false

    override fun openOpenClaw(context: Context) = Unit
}
