package io.mirozo.app.host

import android.Manifest
import axon.core.Engine
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A camera photo for a task from the app's start: ImagePickerActivity, started for a result, hands the photo back to the task input. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class CameraToTaskTest {
    @Test
    fun photoGoesWithTheNewTask() {
        val host = launchSignedIn("7100000011", "lee@example.com", "session=s11")
        host.grant(listOf(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS))
        assertTrue(host.screenText(), host.tap("Add") && host.tap("Take photo") && host.shoot())
        assertEquals("io.mirozo.app.home.recent.RecentListActivity", host.topActivity?.javaClass?.name)
        // The photo, uploaded, is the prompt: the new task's reply names the file.
        host.waitFor(2000)
        assertTrue(host.screenText(), host.tap("Send"))
        host.waitFor(3000)
        val user = Engine.user!!
        val page = synchronized(user) { user.pages.values.last() }
        val reply = page.snapshot().first { it.role == "assistant" }.content.joinToString { it.data }
        assertTrue(reply, reply.contains("camera_"))
    }
}
