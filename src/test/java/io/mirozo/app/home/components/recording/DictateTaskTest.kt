package io.mirozo.app.home.components.recording

import axon.core.Engine
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 23 from the app's start: holding the input's mic records, the release shows the transcript, Create starts the task. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class DictateTaskTest {
    @Test
    fun heldMicDictatesTheTask() {
        val host = launchSignedIn("7100000003", "lee@example.com", "session=s3")
        assertTrue(host.screenText(), host.tap("Tasks") && host.press("Type or speak", 1000))
        host.waitFor(3000)
        // The released recording waits for its transcript, then offers it with Cancel and Create.
        assertTrue(host.screenText(), host.screenText().contains("Voice recording of"))
        assertTrue(host.tap("Create"))
        host.waitFor(3000)
        val user = Engine.user!!
        val titles = synchronized(user) { user.pages.values.map { it.title } }
        assertTrue(titles.toString(), titles.any { it.startsWith("Voice recording of") })
    }
}
