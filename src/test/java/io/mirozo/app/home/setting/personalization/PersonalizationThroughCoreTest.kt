package io.mirozo.app.home.setting.personalization

import android.app.Application
import android.os.Looper
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.InitSdkParams
import com.bytedance.axon.axon_android.UserLoginParams
import com.bytedance.axon.axon_android.initSdk
import com.bytedance.axon.axon_android.login
import io.mirozo.app.rust.jvm.RustSessionListener
import io.mirozo.app.rust.jvm.RustViewModel
import java.nio.file.Files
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
 * Job 42 through the personalization view model and the core's stand-in: a memory the user adds is
 * listed, an edit replaces its text, a delete removes it, and switching core memory off shows off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalizationThroughCoreTest {

    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue("timed out", check())
    }

    @Test
    fun memoriesAreAddedEditedDeletedAndCoreMemoryTurnsOff() {
        AppContext.init(RuntimeEnvironment.getApplication())
        initSdk(InitSdkParams(Files.createTempDirectory("axon").toString(), "1", 1L, "android", "test", "en", null, "UTC", false))
        val rust = RustViewModel(object : RustSessionListener {
            override fun onServiceNotAvailable() {}
            override fun onSessionExpired() {}
        })
        rust.onUserLogin(login(UserLoginParams("user-1", emptyList(), null, null, null, "en", null, emptyMap())))
        val vm = PersonalizationViewModel(rust)
        shadowOf(Looper.getMainLooper()).idle()

        vm.createMemory("I prefer short answers") {}
        until { vm.memoryManageUiState.value.memories.any { it.content == "I prefer short answers" } }
        val id = vm.memoryManageUiState.value.memories.single().id

        vm.updateMemory(id, "I prefer detailed answers") {}
        until { vm.memoryManageUiState.value.memories.map { it.content } == listOf("I prefer detailed answers") }

        vm.deleteMemory(id) {}
        until { vm.memoryManageUiState.value.memories.isEmpty() }

        vm.loadSettings()
        until { vm.uiState.value.memoryEnabled }
        vm.updateSetting(PersonalizationSettingKey.CORE_MEMORY, false)
        until { !vm.uiState.value.memoryLoading }
        assertFalse(vm.uiState.value.memoryEnabled)
        assertEquals(null, vm.uiState.value.error)
    }
}
