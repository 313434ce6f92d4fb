/*
 * Takes one memory through create, update and delete on a single personalization view model,
 * polling the ui state after each call until the change shows, then loads settings and switches
 * core memory off. The empty trailing lambdas are passed as each call's callback; the test relies
 * on the polled state instead.
 */
package io.mirozo.app.home.setting.personalization

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import android.os.Looper
import app.lifecycle.AppContext
import io.mirozo.app.rust.jvm.RustViewModel
import java.time.Duration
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
 * Memories through the personalization view model and the core's stand-in: a memory the user adds is
 * listed, an edit replaces its text, a delete removes it, and switching core memory off shows off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalizationThroughCoreTest {

    @Test
    fun memoriesAreAddedEditedDeletedAndCoreMemoryTurnsOff() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()
        val vm = PersonalizationViewModel(rust)
        // Runs what is already posted to the main looper, so the memory calls start from a settled
        // view model.
        shadowOf(Looper.getMainLooper()).idle()

        vm.createMemory("I prefer short answers") {}
        until { vm.memoryManageUiState.value.memories.any { it.content == "I prefer short answers" } }
        // single() also fails if more than this memory is listed, so the id is the one just
        // created.
        val id = vm.memoryManageUiState.value.memories.single().id

        vm.updateMemory(id, "I prefer detailed answers") {}
        // Comparing the whole content list checks that the edit replaced the text rather than
        // adding a second memory.
        until { vm.memoryManageUiState.value.memories.map { it.content } == listOf("I prefer detailed answers") }

        vm.deleteMemory(id) {}
        until { vm.memoryManageUiState.value.memories.isEmpty() }

        vm.loadSettings()
        // Waiting for memoryEnabled to read true first shows that the update below turns it from
        // on to off.
        until { vm.uiState.value.memoryEnabled }
        vm.updateSetting(PersonalizationSettingKey.CORE_MEMORY, false)
        // memoryLoading going false marks the end of the update; only then are memoryEnabled and
        // error checked.
        until { !vm.uiState.value.memoryLoading }
        assertFalse(vm.uiState.value.memoryEnabled)
        assertEquals(null, vm.uiState.value.error)
    }
}
