package io.mirozo.app.home.notification

import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.host.Host
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: the bell counts the service's unread notices; the notification center lists them,
 * those seen are read, a notice opens where it leads, and "Mark all as read" reads the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class NotificationCenterTest {
    /** The count on the bell (the line after its description), 0 when it shows none. */
    private fun bell(host: Host) = host.screenText().lines().let { it.getOrNull(it.indexOf("(Notifications)") + 1)?.toIntOrNull() ?: 0 }

    @Test
    fun noticesAreReadAsSeenThenAllAtOnce() {
        val host = launchSignedIn("7100000058", "kim@example.com", "session=s58")
        until { bell(host) > 0 }
        val unread = bell(host)
        assertTrue(host.tap("Notifications"))
        until { host.screenText().contains("Meeting notes name their speakers") }
        host.back()
        until { bell(host) in 1 until unread } // those on the screen were seen, those below it not yet

        assertTrue(host.tap("Notifications"))
        until { host.screenText().contains("Recordings are recovered for you") }
        assertTrue(host.tap("Recordings are recovered for you")) // it leads to the Memos tab
        until { host.topActivity is RecentListActivity && host.screenText().contains("Start your first memo") }
        assertTrue(host.tap("Notifications"))
        until { host.screenText().contains("Mark all as read") }
        assertTrue(host.tap("Mark all as read"))
        host.back()
        until { host.topActivity is RecentListActivity && bell(host) == 0 }
    }
}
