package io.mirozo.app.home.ui

import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cards of an agent's reply, from the app's start: the files it read and its version of the page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class AgentReplyCardsTest {
    @Test
    fun replyCardsOpenTheFileTheListAndThePage() {
        val host = launchSignedIn("7100000006", "fay@example.com", "session=s6")
        val file = File(Files.createTempDirectory("files").toFile(), "packing.txt").apply { writeText("Sun hat, sandals, a light jacket") }
        // The input's "+" opens the sheet; the uploaded file goes with the prompt.
        assertTrue(host.screenText(), host.tap("Add"))
        until { host.screenText().lines().contains("Upload file") }
        host.tap("Upload file")
        until { host.pick(listOf(file.path)); host.screenText().lines().contains("packing.txt") }
        host.tap("Ask anything")
        host.type("Check my packing list")
        host.tap("Send")
        until { host.screenText().lines().let { it.contains("View all files") && it.contains("Check my packing list v1") } }
        // The reply's file card (the user's own card takes no tap) and the list of all files.
        host.tap("packing.txt #2")
        until { host.screenText().startsWith("[io.mirozo.app.home.filelist.FileShareWebActivity]") }
        host.back()
        until { host.screenText().lines().contains("View all files") }
        host.tap("View all files")
        until { host.screenText().let { it.startsWith("[io.mirozo.app.home.filelist.FileListActivity]") && it.contains("packing.txt") } }
        host.back()
        // The reply's version card opens the page.
        until { host.screenText().lines().contains("Check my packing list v1") }
        host.tap("Check my packing list v1")
        until { host.screenText().startsWith("[io.mirozo.app.webcontainer.AxonWebActivity]") }
    }
}
