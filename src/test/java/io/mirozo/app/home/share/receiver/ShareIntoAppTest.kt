package io.mirozo.app.home.share.receiver

import io.mirozo.app.launchSignedIn
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a signed-in user shares text from another app and saves it as a memo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class ShareIntoAppTest {
    /** The core's user and the stored one go again, so the next test starts signed out. */
    @After
    fun signOut() {
        IUserDependency.get().rustClientOffline()
        UserStorage.clearUser()
    }

    @Test
    fun sharedTextIsSavedAsMemo() {
        val host = launchSignedIn("7100000001", "sam@example.com", "session=s1")
        host.share("text/plain", listOf("Remember to book the ryokan in Kyoto"))
        assertEquals(ShareReceiverActivity::class.java.name, host.topActivity?.javaClass?.name)
        assertTrue(host.screenText(), host.tap("Save as memo"))
        var waited = 0
        while (!host.screenText().contains("Remember to book the ryokan in Kyoto") && waited++ < 30) host.waitFor(1000)
        assertEquals("io.mirozo.app.home.recent.RecentListActivity", host.topActivity?.javaClass?.name)
        assertTrue(host.screenText(), host.screenText().contains("Remember to book the ryokan in Kyoto"))
    }
}
