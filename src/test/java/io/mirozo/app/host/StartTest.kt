package io.mirozo.app.host

import io.mirozo.app.user.impl.UserStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start command's first screen: with nobody signed in, the launcher leads to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class StartTest {
    @Test
    fun firstStartShowsSignIn() {
        // The KV store stays cached across the tests of one JVM: nobody is signed in on a first start.
        UserStorage.clearUser()
        val host = Host()
        host.launch()
        assertEquals("io.mirozo.app.passport_biz.LoginActivity", host.topActivity?.javaClass?.name)
        val app = RuntimeEnvironment.getApplication()
        val google = app.getString(app.resources.getIdentifier("Axon_Login_GoolgeSignIn_Button", "string", app.packageName))
        assertTrue(host.screenText(), host.screenText().contains(google))
    }
}
