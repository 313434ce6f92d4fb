package io.mirozo.app.home.onboarding

import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.android.MiroZoApplication
import io.mirozo.app.host.Host
import io.mirozo.app.signedInRust
import io.mirozo.app.startupdialog.StartupDialogManager
import io.mirozo.app.until
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Welcome credits through home's startup queue, the welcome credits handler, the app's wrappers of the native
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

    /** From the app's start: a tap on the welcome sheet's own title leaves the sheet up. */
    @Test
    @Config(application = MiroZoApplication::class, sdk = [35], qualifiers = "w400dp-h800dp")
    fun tapOnTheSheetKeepsIt() {
        UserStorage.updateUser(User(id = "7100000059", email = "wen@example.com", provider = "google"), "session=s59")
        UserStorage.setAgeGatePassed(true)
        IUserDependency.get().rustClientOnline("7100000059", IUser.get().cookieList)
        val host = Host(::println).apply { launch() }
        until { host.tap("Close"); host.screenText().contains("bonus credits") }
        assertTrue(host.tap("Welcome to"))
        assertTrue(host.screenText(), host.screenText().contains("bonus credits"))
    }
}
