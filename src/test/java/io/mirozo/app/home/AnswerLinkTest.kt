/*
 * Signs a user in, clears the markdown service holder and runs HomeInstance.create with a
 * deep-link initializer built from the recording, chat, connector and note handlers. The test then
 * expects the holder to hold a service. It renders an answer with one markdown link and clicks its
 * only ClickableSpan. It checks that the next started activity is AxonWebActivity, with the link's
 * address in its "url" extra.
 */
package io.mirozo.app.home

import io.mirozo.app.signedInRust
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.markdown.MarkdownServiceHolder
import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.home.clipboard.ClipboardManager
import io.mirozo.app.home.deeplink.ChatDeepLinkHandler
import io.mirozo.app.home.deeplink.ConnectorDeepLinkHandler
import io.mirozo.app.home.deeplink.HomeDeepLinkInitializer
import io.mirozo.app.home.deeplink.NoteDeepLinkHandler
import io.mirozo.app.home.deeplink.RecordingDeepLinkHandler
import io.mirozo.app.home.notification.HomeNotificationManager
import io.mirozo.app.user.SignedInApp
import io.mirozo.app.user.api.IUser
import io.mirozo.app.webcontainer.AxonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Links in answers through home's start-up (HomeInstance.create) and the app's markdown service: a link in a
 * chat answer opens in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class AnswerLinkTest {

    @Test
    fun answerLinkOpensInAppBrowser() {
        SignedInApp.signIn("7100000012")
        val app = RuntimeEnvironment.getApplication()
        // Cleared so that a non-null service afterwards can only have been installed by create
        // below.
        MarkdownServiceHolder.service = null // as at the app's start
        val rust = signedInRust()
        val deepLinks = HomeDeepLinkInitializer(
            DeepLinkManager(), RecordingDeepLinkHandler(GlobalRecordingManager(app)), ChatDeepLinkHandler(),
            ConnectorDeepLinkHandler(), NoteDeepLinkHandler(),
        )
        // create(app) is expected to set MarkdownServiceHolder.service; the !! on the next
        // statement fails the test if it did not.
        HomeInstance(rust, HomeNotificationManager(), ClipboardManager(IUser.get(), rust), deepLinks).create(app)

        // single() fails on zero or several spans, so the one markdown link must render as exactly
        // one ClickableSpan.
        val answer = MarkdownServiceHolder.service!!
            .createMarkdownContent(app, 400, "See [the guide](https://example.org/guide).", true, null, null, null, null).text
        (answer as Spanned).getSpans(0, answer.length, ClickableSpan::class.java).single().onClick(TextView(app))

        // Pops the first activity started on the application; it is null if the click started
        // nothing, which the !! below turns into a failure.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AxonWebActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/guide", started.getStringExtra("url"))
    }
}
