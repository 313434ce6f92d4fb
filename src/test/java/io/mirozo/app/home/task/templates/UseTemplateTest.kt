package io.mirozo.app.home.task.templates

import axon.core.Engine
import com.bytedance.axon.axon_android.CreateTemplateRequest
import com.bytedance.axon.axon_android.TemplateSubType
import io.mirozo.app.launchSignedIn
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13 from the app's start: a task the user saved as a template is picked from the slides templates and starts a new task. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class UseTemplateTest {
    @Test
    fun savedTaskIsUsedAsTemplate() {
        val host = launchSignedIn("7100000005", "ray@example.com", "session=s5")
        val prompt = "Outline a deck on home solar power"
        host.tap("Tasks")
        host.waitFor(6000) // the first visit's "templates here" tip covers the input for 5 s
        host.tap("Ask anything")
        assertTrue(host.screenText(), host.type(prompt) && host.tap("Create"))
        host.waitFor(3000)
        // No screen saves a template; the core's calls do, as another client of the user's would.
        val templates = RustViewModel.get().currentUserVM!!.getTemplateVm()
        runBlocking {
            val saved = templates.saveTemplateFromPage(Engine.user!!.pages.keys.single(), TemplateSubType.AxonSuperAgentSlides)
            templates.createTemplate(CreateTemplateRequest(saved.title, saved.prompt, saved.plan, saved.isPublic, saved.coverToken,
                saved.attachmentTokens, TemplateSubType.AxonSuperAgentSlides, emptyList(), null, null, null))
        }
        // A new task's input: the slides category's template list (My templates), the preview, Use, Create.
        assertTrue(host.screenText(), host.tap("Open Drawer") && host.tap("New task") && host.tap("Add") && host.tap("Build slides"))
        host.waitFor(1000)
        assertTrue(host.screenText(), host.tap("More"))
        host.waitFor(1000)
        assertTrue(host.screenText(), host.screenText().contains("My templates") && host.tap(prompt))
        assertTrue(host.screenText(), host.tap("Use"))
        host.waitFor(1000)
        assertTrue(host.screenText(), host.tap("Create"))
        host.waitFor(3000)
        val user = Engine.user!!
        val page = synchronized(user) { user.pages.values.last() }
        assertEquals(2, user.pages.size)
        assertEquals(prompt, page.messages.first { it.role == "user" }.content.joinToString("") { it.data.orEmpty() })
    }
}
