package io.mirozo.app.home.limit

import io.mirozo.app.billing.ui.SubscriptionActivity
import io.mirozo.app.home.R
import io.mirozo.app.home.util.ErrorCodeHandler
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.billing.PlayStore

/**
 * From the app's start: a Free account's second task, started while its first is still answered, meets the
 * concurrent-task limit; closing the limit sheet leaves the prompt in the input, and its Upgrade opens the subscription
 * page. On Google Play a paid plan gets a toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class LimitNoticeTest {
    @Test
    fun secondRunningTaskOpensTheLimitSheet() {
        val host = launchSignedIn("7100000006", "max@example.com", "session=s6")
        host.tap("Tasks")
        until { !host.screenText().contains("Find templates here") } // the first visit's tip covers the input
        host.tap("Ask anything")
        // A long request, so that its answer streams for a while.
        assertTrue(host.screenText(), host.type(List(2400) { "garden" }.joinToString(" ")) && host.tap("Send"))
        assertTrue(host.screenText(), host.tap("Open Drawer") && host.tap("New task"))
        host.waitFor(1000)
        host.tap("Ask anything")
        assertTrue(host.screenText(), host.type("Compare two laptops") && host.tap("Send"))
        host.waitFor(1000)
        assertEquals(LimitNoticeDialogActivity::class.java, host.topActivity!!.javaClass)
        // Closed, the sheet leaves the prompt in the input; sent again, it meets the limit again.
        assertTrue(host.screenText(), host.tap("Got it"))
        host.waitFor(500)
        assertTrue(host.screenText(), host.screenText().contains("[field] Compare two laptops") && host.tap("Send"))
        host.waitFor(1000)
        assertTrue(host.screenText(), host.screenText().contains("Concurrent task limit reached") && host.tap("Upgrade"))
        host.waitFor(1000)
        assertEquals(SubscriptionActivity::class.java, host.topActivity!!.javaClass)

        // Paid (a purchase the store verifies), the same code on Google Play shows only a toast.
        val app = RuntimeEnvironment.getApplication()
        val paid = PlayStore.get().purchase(app.packageName, "mirozo_plus", "7100000006", false)
        runBlocking { RustViewModel.get().currentUserVM!!.getBillingVm().verifyAndroidReceipt(paid.purchaseToken, paid.productId, paid.orderId) }
        assertTrue(ErrorCodeHandler.handleErrorCode(100006030))
        host.waitFor(500)
        assertEquals(app.getString(R.string.Axon_Onboarding_ConcurrentTaskLimit_Title), ShadowToast.getTextOfLatestToast())
        assertEquals(SubscriptionActivity::class.java, host.topActivity!!.javaClass)
    }
}
