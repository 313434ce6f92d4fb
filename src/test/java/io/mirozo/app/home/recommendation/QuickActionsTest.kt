package io.mirozo.app.home.recommendation

import axon.core.Engine
import axon.core.make
import io.mirozo.app.home.longconversation.LongConversationActivity
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: the Tasks home asks "How can I help?" with the app's quick actions, Voice mode
 * opens the call; back home, the user's template is recommended too and fills the input.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class QuickActionsTest {
    @Test
    fun homeOffersQuickActions() {
        val host = launchSignedIn("7100000014", "kim@example.com", "session=s14")
        // A template the user keeps (made on the web: the app itself only lists them).
        Engine.user!!.templates.put(make<axon.proto.Template>("id" to "tpl14", "title" to "Weekly report", "prompt" to "Sum up my week"))
        assertTrue(host.screenText(), host.tap("Tasks"))
        val home = host.screenText()
        for (action in listOf("How can I help?", "Record and transcribe", "Meeting notes", "Voice mode")) {
            assertTrue(home, home.contains(action))
        }
        assertTrue(host.tap("Voice mode"))
        assertTrue(host.topActivity.toString(), host.topActivity is LongConversationActivity)
        host.back()
        host.waitFor(1000)
        assertTrue(host.topActivity.toString(), host.topActivity is RecentListActivity)
        assertTrue(host.screenText(), host.tap("Weekly report"))
        assertTrue(host.screenText(), host.screenText().contains("Sum up my week"))
    }
}
