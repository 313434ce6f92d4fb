package io.mirozo.app.home.page.attachment

import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import io.mirozo.app.uploadSkill
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a skill picked in the input's attachment sheet goes into the prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class AttachSkillTest {
    @Test
    fun pickedSkillGoesIntoThePrompt() {
        val host = launchSignedIn("7100000012", "kai@example.com", "session=s12")
        uploadSkill("Trip planner")
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Add") && host.tap("Skills"))
        // The sheet, the top window, lists its texts last: the skill is picked there once listed.
        until { host.screenText().substringAfterLast("Recommended").contains("Trip planner") }
        assertTrue(host.tap("Trip planner"))
        until { host.screenText().contains("[field] Use Trip planner for your task") }
    }
}
