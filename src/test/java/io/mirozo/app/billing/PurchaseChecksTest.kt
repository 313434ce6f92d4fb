package io.mirozo.app.billing

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import io.mirozo.app.billing.data.GooglePlayBillingManager
import io.mirozo.app.billing.data.QueryProductDetailsResult
import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.billing.PlayStore

/**
 * Buying a subscription and the purchase checks it rests on, through the real Play Billing client and the app's
 * GooglePlayBillingManager, against the Play Store stand-in: the store lists the plan's base plans
 * and holds no purchase (unpaid); a purchase another account made is never handed on for
 * verification, so it stays unacknowledged.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseChecksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = PlayStore.get()

    @Before
    fun installStore() {
        store.clearPurchases()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = PlayStore.PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PlayStore.PACKAGE }
        })
        pm.addServiceIfNotPresent(PlayStore.COMPONENT)
        pm.addIntentFilterForService(PlayStore.COMPONENT, IntentFilter(PlayStore.BIND_ACTION))
        val bind = Intent(PlayStore.BIND_ACTION).setPackage(PlayStore.PACKAGE).setComponent(PlayStore.COMPONENT)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, PlayStore.COMPONENT, store)
    }

    /** Runs the billing calls off the main thread while the main looper delivers the store's answers. */
    private fun <T> onStore(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun subscriptionPageFindsThePlanAndNoPurchase() = onStore {
        val manager = GooglePlayBillingManager(app)
        assertEquals(BillingClient.BillingResponseCode.OK, manager.connect().responseCode)
        val details = manager.querySubscriptionDetails(listOf("mirozo_plus")) as QueryProductDetailsResult.Success
        val offers = details.productDetails.single().subscriptionOfferDetails!!
        assertEquals(listOf("plus-monthly", "plus-yearly"), offers.map { it.basePlanId })
        assertEquals(9_990_000L, offers[0].pricingPhases.pricingPhaseList[0].priceAmountMicros)
        assertTrue(manager.queryPurchases("user-1").getOrThrow().isEmpty())
    }

    @Test
    fun anotherAccountsUnacknowledgedPurchaseIsNotHandedOn() = onStore {
        val others = store.purchase(app.packageName, "mirozo_plus", "user-2", false)
        val mine = store.purchase(app.packageName, "mirozo_plus", "user-1", false)
        val untagged = store.purchase(app.packageName, "mirozo_plus", null, false)
        val manager = GooglePlayBillingManager(app)

        val tokens = manager.queryPurchases("user-1").getOrThrow().map(Purchase::getPurchaseToken)

        assertEquals(setOf(mine.purchaseToken, untagged.purchaseToken), tokens.toSet())
        assertFalse(others.acknowledged)
        // Acknowledging is what a verified delivery does; only the store's own token is accepted.
        assertEquals(BillingClient.BillingResponseCode.OK, manager.acknowledgePurchase(mine.purchaseToken).responseCode)
        assertTrue(mine.acknowledged)
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, manager.acknowledgePurchase("forged").responseCode)
    }
}
