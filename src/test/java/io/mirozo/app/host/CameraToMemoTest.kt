package io.mirozo.app.host

import android.Manifest
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A camera photo for a memo from the app's start: ImagePickerActivity, started for a result, hands the photo back to the open memo editor. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class CameraToMemoTest {
    @Test
    fun photoGoesIntoTheOpenMemo() {
        val host = launchSignedIn("7100000012", "max@example.com", "session=s12")
        host.grant(listOf(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS))
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        val editor = host.topActivity
        assertTrue(host.screenText(), host.tap("Take Photo") && host.shoot())
        // Back in the editor that asked, with the photo; saved, the memo shows it.
        assertSame(editor, host.topActivity)
        assertTrue(host.screenText(), host.screenText().contains("(Draft image 1)") && host.tap("Save"))
        host.waitFor(2000)
        assertEquals("io.mirozo.app.home.recent.RecentListActivity", host.topActivity?.javaClass?.name)
        assertTrue(host.screenText(), host.screenText().contains("(Preview image)"))
    }
}
