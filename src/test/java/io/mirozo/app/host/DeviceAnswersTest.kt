package io.mirozo.app.host

import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host answers as a device does: each permission request gets its dialog until the user denied it twice (a denial
 * at an earlier start counts); a modal dialog takes the taps alone; a disabled control takes no tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class DeviceAnswersTest {
    @Test
    fun permissionRequestsGetTheirDialogsUntilDeniedTwice() {
        // The start's notification question was the activity's first request (denied); the microphone was denied at
        // an earlier start.
        val printed = ArrayList<String>()
        val host = launchSignedIn("7100000060", "eve@example.com", "session=s60") { printed += it }
        host.denied("android.permission.RECORD_AUDIO")
        assertTrue(host.tap("Tasks") && host.tap("Record and transcribe"))
        // The app explains first, in a dialog that takes the taps alone; then the system's dialog asks.
        assertTrue(host.screenText(), host.screenText().contains("Microphone access"))
        assertFalse(host.tap("Memos"))
        assertTrue(host.tap("Allow"))
        assertTrue(host.screenText(), host.screenText().contains("[permission] android.permission.RECORD_AUDIO"))
        // Denied a second time, the system denies further requests with no dialog.
        assertTrue(host.answerPermission(false) && host.tap("Deny") && host.tap("Record and transcribe"))
        assertFalse(host.screenText(), host.screenText().contains("[permission]"))
        assertEquals("(permission android.permission.RECORD_AUDIO: denied)", printed.last())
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
