package io.mirozo.app.home.setting.personalization

import io.mirozo.app.android.MiroZoApplication
import io.mirozo.app.launchSignedIn
import io.mirozo.app.signedInRust
import io.mirozo.app.until
import io.mirozo.app.uploadSkill
import android.app.Application
import android.os.Looper
import app.lifecycle.AppContext
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.mirozo.app.applog.MiroZoAppLogImpl
import mc.MiroZoAppLogEntryPoint
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Skills through the skills view model and the core's stand-in: an uploaded skill file is listed under
 * its heading, switching it off keeps it listed as off, and a delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SkillsThroughCoreTest.TrackedApp::class)
class SkillsThroughCoreTest {

    /** The application as the skills screens need it: their tracking reaches the app's own event log. */
    class TrackedApp : Application(), GeneratedComponentManager<Any>, GeneratedComponent, MiroZoAppLogEntryPoint {
        override fun generatedComponent(): Any = this
        override fun miroZoAppLog() = MiroZoAppLogImpl()
    }

    @Test
    fun skillIsUploadedListedSwitchedOffAndDeleted() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()
        val vm = SkillsViewModel(rust)
        shadowOf(Looper.getMainLooper()).idle()

        val file = File(Files.createTempDirectory("skill").toFile(), "SKILL.md")
        file.writeText("# Trip planner\nPlans a trip day by day.\n")
        var uploaded = false
        vm.uploadSkill(file.path, file.length()) { uploaded = true }
        until { uploaded }

        vm.loadSkills()
        until { !vm.uiState.value.isLoading && vm.uiState.value.skills.isNotEmpty() }
        val skill = vm.uiState.value.skills.single()
        assertEquals("Trip planner", skill.name)
        assertEquals("Plans a trip day by day.", skill.desc)

        vm.updateSkillStatus(skill.id, false)
        until { !vm.uiState.value.skills.single().enabled }
        vm.loadSkills()
        until { !vm.uiState.value.isLoading }
        assertFalse(vm.uiState.value.skills.single().enabled)

        var deleted = false
        vm.deleteSkill(skill.id) { deleted = true }
        until { deleted }
        assertEquals(emptyList<Any>(), vm.uiState.value.skills)
        assertEquals(null, vm.uiState.value.error)
    }

    /** From the app's start: a skill's page offers Try skill, which puts the skill's prompt in the task input. */
    @Test
    @Config(application = MiroZoApplication::class, qualifiers = "w400dp-h800dp")
    fun skillPageTriesTheSkill() {
        val host = launchSignedIn("7100000043", "eve@example.com", "session=s43")
        uploadSkill("Trip planner")
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Add") && host.tap("Skills"))
        until { host.screenText().contains("Manage") }
        assertTrue(host.tap("Manage"))
        until { host.topActivity is SkillsActivity && host.screenText().contains("Trip planner") }
        assertTrue(host.tap("Trip planner"))
        until { host.topActivity is SkillDetailActivity && host.screenText().contains("Try skill") }
        assertTrue(host.tap("Try skill"))
        // The prompt's placeholder shows as its hint, as the "+" sheet's skill pick shows it.
        until { host.screenText().lines().contains("[field] Use Trip planner for your task") }
    }
}
