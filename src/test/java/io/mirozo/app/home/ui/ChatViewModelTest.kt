package io.mirozo.app.home.ui

import io.mirozo.app.launchSignedIn
import io.mirozo.app.signedInRust
import io.mirozo.app.startTaskFromInput
import io.mirozo.app.until
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.MessageReactionType
import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import io.mirozo.app.android.MiroZoApplication
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.rust.jvm.RustViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Chatting in a task through the chat screen's view model, the app's wrappers of the native core and the
 * core's stand-in: a message sent in a task gets a streamed reply; the reply can be liked and the
 * like taken back. From the app's start, a follow-up's reply arriving below the screen, while the user is at
 * the newest message, comes into view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {

    private fun openChat(question: String): ChatViewModel {
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()
        val page = runBlocking { PageRepository(rust).createPage(text = question) }
        return ChatViewModel(rust, page.pageToken)
    }

    private fun text(m: UiMessage) = m.contents.joinToString("") {
        when (it) {
            is UiContent.AgentText -> it.text
            is UiContent.UserText -> it.text
            is UiContent.UserMsg -> it.text
            else -> ""
        }
    }

    private fun ChatViewModel.finishedReplies() =
        messages.value.filter { it.role == "assistant" && it.status == "success" }

    @Test
    fun sentMessageShowsStreamedReply() {
        val chat = openChat("Plan a trip to Lisbon")
        until { chat.finishedReplies().isNotEmpty() }
        val before = chat.finishedReplies().size

        runBlocking { chat.sendMessageWithContent("What should I pack for the weather?", emptyList(), emptyList()) }
        until { chat.finishedReplies().size > before }
        assertTrue(chat.messages.value.any { it.role == "user" && text(it) == "What should I pack for the weather?" })
        val reply = chat.finishedReplies().first { text(it).contains("weather") }
        assertTrue(reply.hasDisplayableContent())
        assertEquals(null, chat.error.value)
    }

    @Test
    fun replyIsLikedAndUnliked() {
        val chat = openChat("Compare two laptops")
        until { chat.finishedReplies().isNotEmpty() }
        val reply = chat.finishedReplies().first()

        runBlocking { chat.likeMessage(reply.id, MessageReactionType.None) }
        until { chat.messages.value.first { it.id == reply.id }.feedbackReaction == MessageReactionType.Like }
        // A second tap on a liked reply takes the like back.
        runBlocking { chat.likeMessage(reply.id, MessageReactionType.Like) }
        until { chat.messages.value.first { it.id == reply.id }.feedbackReaction == MessageReactionType.None }
    }

    @Test
    fun replyIsRegenerated() {
        val chat = openChat("Name a good book")
        until { chat.finishedReplies().isNotEmpty() }
        val first = chat.finishedReplies().first()

        runBlocking { chat.regenerateMessage(first.id) }
        // The old reply goes and a new one is streamed for the same question.
        until { chat.finishedReplies().let { it.isNotEmpty() && it.none { m -> m.id == first.id } } }
    }

    @Test
    @Config(application = MiroZoApplication::class, qualifiers = "w400dp-h800dp")
    fun followUpReplyComesIntoView() {
        val host = launchSignedIn("7100000008", "gus@example.com", "session=s8")
        startTaskFromInput(host, "Plan a week in Portugal: " + "museums, beaches, food markets, trains, castles and old towns, ".repeat(4))
        assertTrue(host.tap("Type a message") && host.type("Add a budget: " + "hotels, meals, tickets, trains and gifts, ".repeat(5)))
        host.tap("Send")
        // The screen draws its frames meanwhile; a finger reaches the reply's version card only where it shows
        // (the question about notifications, once it comes, is put off).
        until { host.waitFor(100); host.screenText().contains("Plan a week in Portugal: museums, beach… v2") }
        until {
            host.tap("Later") || host.press("Plan a week in Portugal: museums, beach… v2", 50)
            host.screenText().startsWith("[io.mirozo.app.webcontainer.AxonWebActivity]")
        }
    }

    private fun View.markdownText(): MarkdownTextView? = when (this) {
        is MarkdownTextView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).markdownText() }
        else -> null
    }

    @Test
    fun longPressSelectsAWordOnceTheReplyHasGrown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var text by mutableStateOf("Plan a trip")
        lateinit var state: MarkdownSelectionState
        // The state a message body gets by default: a new one for each text the streamed reply grows to.
        activity.setContent {
            state = rememberMarkdownSelectionState(text)
            SelectableMarkdownText(text, 300.dp, false, selectionState = state)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        text = "Plan a trip to Lisbon"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = activity.window.decorView.markdownText()!!
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.totalPaddingLeft + 1f, view.totalPaddingTop + 1f, 0))
        assertTrue(view.performLongClick())
        assertTrue(state.hasSelection)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun longPressAtALaterWordsFirstLetterSelectsThatWord() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var state: MarkdownSelectionState
        activity.setContent {
            state = rememberMarkdownSelectionState("Plan a trip")
            SelectableMarkdownText("Plan a trip", 300.dp, false, selectionState = state)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = activity.window.decorView.markdownText()!!
        // The left edge of "trip"'s "t", offset 7.
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(7) + 1f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, view.totalPaddingTop + 1f, 0))
        assertTrue(view.performLongClick())
        assertEquals(7 to 11, state.startOffset to state.endOffset)
    }
}
