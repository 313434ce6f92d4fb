package io.mirozo.app.home.setting.audio

import com.bytedance.axon.axon_android.AsrSessionType
import io.mirozo.app.home.conversation.data.VoiceprintRepository
import io.mirozo.app.launchSignedIn
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.until
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserStorage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: a memo recording cut off when the app ended shows the Memos tab's banner, which opens
 * it as a recovery task the core is working on by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class RecoveryBannerTest {
    @Test
    fun cutOffRecordingIsBeingRecovered() {
        // An earlier run: the user records a minute of a memo, and the app ends while recording.
        UserStorage.updateUser(User(id = "7100000008", email = "kim@example.com", provider = "google"), "session=s8")
        IUserDependency.get().rustClientOnline("7100000008", IUser.get().cookieList)
        val voice = VoiceprintRepository(RustViewModel.get())
        val handle = voice.createSession(AsrSessionType.FlashNoteRecording, onTimelineUpdate = {}, onConnectionStateChanged = { _, _ -> })!!
        voice.sendAudio(handle, ByteArray(60 * 32000))

        val host = launchSignedIn("7100000008", "kim@example.com", "session=s8")
        val banner = "An unsaved recording was found"
        host.tap("Memos")
        until { host.waitFor(200); host.screenText().lines().contains(banner) }
        host.tap(banner)
        until { host.waitFor(200); host.screenText().let { it.startsWith("[io.mirozo.app.home.setting.audio.AudioRecoveryActivity]") && it.contains("Recovering") } }
    }
}
