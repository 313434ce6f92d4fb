package io.mirozo.app.host

import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host answers as a device does: each permission request gets its dialog; a disabled control takes no tap. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class DeviceAnswersTest {
    @Test
    fun secondPermissionRequestGetsItsDialog() {
        // The start's notification question was the activity's first request (denied).
        val host = launchSignedIn("7100000060", "eve@example.com", "session=s60")
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Record and transcribe"))
        assertTrue(host.screenText(), host.screenText().contains("[permission] android.permission.RECORD_AUDIO"))
        assertTrue(host.answerPermission(true))
        assertTrue(host.screenText(), host.screenText().contains("New recording"))
    }

    @Test
    fun disabledSaveOfAnEmptyNoteDoesNothing() {
        val host = launchSignedIn("7100000061", "eve@example.com", "session=s61")
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        val editor = host.topActivity
        assertTrue(host.tap("Save"))
        host.waitFor(1000)
        assertSame(host.screenText(), editor, host.topActivity)
    }
}
