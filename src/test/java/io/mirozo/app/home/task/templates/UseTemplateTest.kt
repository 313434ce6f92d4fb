package io.mirozo.app.home.task.templates

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import io.mirozo.app.home.task.templates.components.TemplateGrid
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateSubType
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the app's start: a new user picks a public template of the catalogue under Build slides › More and starts a task from it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class UseTemplateTest {
    @Test
    fun catalogueTemplateStartsATask() {
        val host = launchSignedIn("7100000005", "ray@example.com", "session=s5")
        val prompt = "Build a pitch deck for a new product launch: the problem, the product, who it is for, pricing, and the launch timeline."
        host.tap("Tasks")
        // The first visit's "templates here" tip covers the input for a while.
        until { host.waitFor(200); host.tap("Add") }
        until { host.waitFor(200); host.tap("Build slides") }
        host.tap("More")
        until { host.waitFor(200); host.screenText().contains("Work") && host.screenText().contains("My templates") }
        assertTrue(host.screenText(), host.tap("Product launch pitch"))
        until { host.waitFor(200); host.screenText().lines().contains("Use") }
        host.tap("Use")
        until { host.waitFor(200); host.screenText().contains("[field] $prompt") }
        assertTrue(host.screenText(), host.tap("Send"))
        // The new task answers the template's prompt.
        until { host.waitFor(200); host.screenText().contains("You asked: \"$prompt\"") }
    }

    /** A catalogue whose paging turns on after the grid is first shown still asks for the next page. */
    @Test
    fun pagingTurnedOnLaterLoadsMore() {
        val more = mutableStateOf(false)
        var loads = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TemplateGrid(templates = listOf(Template("t1", "One", "p", TemplateSubType.Docx, emptyList(), null)), uid = null,
                loadMoreEnabled = more.value, onTemplateClick = {}, onLoadMore = { loads++ })
        }
        shadowOf(Looper.getMainLooper()).idle()
        more.value = true
        until { loads == 1 }
    }
}
