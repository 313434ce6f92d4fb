/*
 * Drives one feedback submission on a signed-in core by calling the view model's show, type,
 * content and submit methods in that order, then polls until a toast appears before checking the
 * toast's text and the sheet's state.
 */
package io.mirozo.app.home.setting

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import android.widget.TextView
import app.lifecycle.AppContext
import io.mirozo.app.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Feedback through the feedback view model and the core's stand-in: the sent feedback is confirmed and the sheet closes empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackThroughCoreTest {
    @Test
    fun feedbackIsSubmittedAndConfirmed() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val vm = FeedbackViewModel(signedInRust())

        vm.showFeedbackSheet()
        vm.selectType(FeedbackType.FEATURE_REQUEST)
        vm.updateFeedbackContent("Please add a dark theme")
        vm.submitFeedback()

        // The toast is waited for, not asserted at once, so the checks below run only after the
        // submission has visibly finished.
        until { ShadowToast.shownToastCount() > 0 }
        // The text is read from the toast's own view by its ud_toast_text id; each !! fails the
        // test if that view or id is missing.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.poligon.axon.R.id.ud_toast_text)!!.text
        // Comparing against the string resource keeps the check tied to whatever text the resource
        // resolves to.
        assertEquals(app.getString(R.string.Axon_ReportComponent_FeedbackSubmitted_Toast), toast.toString())
        assertFalse(vm.feedbackVisible.value)
        assertEquals("", vm.feedbackContent.value)
    }
}
