package io.mirozo.app.home.onboarding

import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.signedInRust
import io.mirozo.app.startupdialog.StartupDialogManager
import io.mirozo.app.until
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 59 through home's startup queue, the welcome credits handler, the app's wrappers of the native
 * core and the core's stand-in: a new account is shown its welcome credits once, and the queue moves
 * on when the sheet is closed; at the next start the reward is a repeat and nothing is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeCreditsTest {

    @Test
    fun welcomeCreditsShowOnce() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()

        val first = WelcomeCreditsDialogHandler(rust)
        val queue = StartupDialogManager()
        first.register(queue, null)
        CoroutineScope(Dispatchers.Main).launch { queue.processQueue() }
        until { first.showDialog.value }
        assertEquals(500, first.rewardAmount.intValue)
        first.onDismissCallback!!.invoke()
        until { queue.dialogs.isEmpty() }

        val next = WelcomeCreditsDialogHandler(rust)
        val nextQueue = StartupDialogManager()
        next.register(nextQueue, null)
        CoroutineScope(Dispatchers.Main).launch { nextQueue.processQueue() }
        until { nextQueue.dialogs.isEmpty() }
        assertFalse(next.showDialog.value)
    }
}
