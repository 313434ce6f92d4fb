/*
 * Builds a CreditsViewModel on a CreditsRepository over a signed-in core, refreshes it and waits
 * until plan info has arrived and loading has ended. It then expects a Free plan that is not
 * subscribed, zero total credits and no error.
 */
package io.mirozo.app.home.credits

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.PlanType
import io.mirozo.app.home.credits.data.CreditsRepository
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Credits through the credits view model and the core's stand-in: the signed-in user's plan is Free, with no credits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditsThroughCoreTest {
    @Test
    fun creditsPageShowsTheFreePlan() {
        // AppContext is set up before the core is created, as the other core-backed tests do.
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()
        val credits = CreditsViewModel(CreditsRepository(rust))

        credits.refreshCredits()
        // Both conditions are waited on, so that the assertions never read values in the middle of
        // a refresh.
        until { credits.planInfo.value != null && !credits.isLoading.value }
        val plan = credits.planInfo.value
        assertTrue("no plan", plan != null)
        assertEquals(PlanType.Free, plan!!.currentPlan.planType)
        assertFalse(plan.isSubscribed)
        // Written as 0L because totalCredits holds a Long, and assertEquals on boxed values needs
        // matching types.
        assertEquals(0L, credits.totalCredits.value)
        assertEquals(null, credits.error.value)
    }
}
