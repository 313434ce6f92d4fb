package io.mirozo.app.home.longconversation

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.Manifest
import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.home.longconversation.logic.RealTimeAudioEngine
import io.mirozo.app.home.longconversation.viewmodel.ConnectionState
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.data.UiContent
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Job 22 through the voice call's view model, its audio engine, the app's wrappers of the native core
 * and the core's stand-in: what the microphone picks up during the call reaches the core, and the call
 * becomes a task that opens in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceCallTest {

    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    @Test
    fun spokenCallBecomesTask() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone hears a loud 440 Hz tone, 16-bit little-endian, twice as fast as real time.
        var t = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(size / 64L)
                for (i in 0 until size / 2) {
                    val v = (8000 * sin(2 * PI * 440 * t++ / 16000)).toInt()
                    data[offset + 2 * i] = v.toByte()
                    data[offset + 2 * i + 1] = (v shr 8).toByte()
                }
                return size / 2 * 2
            }
        })
        val rust = signedInRust()
        val call = LongConversationViewModel(RealTimeAudioEngine(app), rust)
        call.onPermissionResult(true)
        until { call.uiState.value.connectionState == ConnectionState.CONNECTED }
        Thread.sleep(1500)

        val page = runBlocking { call.createPage() }
        val chat = ChatViewModel(rust, page.pageToken)
        until { chat.messages.value.any { it.role == "user" } }
        val asked = chat.messages.value.first { it.role == "user" }.contents
            .filterIsInstance<UiContent.UserMsg>().joinToString("") { it.text }
        assertTrue(asked, asked.contains("clear sound"))
    }
}
