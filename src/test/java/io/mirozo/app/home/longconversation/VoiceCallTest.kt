package io.mirozo.app.home.longconversation

import io.mirozo.app.launchSignedIn
import android.Manifest
import io.mirozo.app.home.recent.RecentListActivity
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/**
 * From the app's start: the home's Voice mode opens the call, what the microphone picks up reaches the
 * core and comes back as the call's note, and Create turns the call into a task that opens in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class VoiceCallTest {

    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    @Test
    fun spokenCallBecomesTask() {
        val host = launchSignedIn("7100000022", "vic@example.com", "session=s22")
        host.grant(listOf(Manifest.permission.RECORD_AUDIO))
        // The microphone hears a loud 440 Hz tone (16-bit little-endian) for its first 2 s, then silence, in real time.
        var t = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(size / 32L)
                for (i in 0 until size / 2) {
                    val v = if (t < 32000) (8000 * sin(2 * PI * 440 * t / 16000)).toInt() else 0
                    t++
                    data[offset + 2 * i] = v.toByte()
                    data[offset + 2 * i + 1] = (v shr 8).toByte()
                }
                return size / 2 * 2
            }
        })
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Voice mode"))
        host.waitFor(4000)
        assertTrue(host.screenText(), host.topActivity is LongConversationActivity && host.screenText().contains("clear sound"))
        assertTrue(host.tap("Create"))
        host.waitFor(3000)
        assertTrue(host.screenText(), host.topActivity is RecentListActivity && host.screenText().contains("Voice recording of 2.0 seconds: clear sound"))
    }
}
