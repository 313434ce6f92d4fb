package io.mirozo.app.host

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf
import standin.billing.PlayStore

/**
 * Puts the Play Store stand-in (stubs/standin/billing/PlayStore) on this host as the device's
 * billing service: the com.android.vending package with its InAppBillingService, which the Play
 * Billing library resolves and binds to.
 */
object PlayStoreInstall {
    fun install(app: Application) {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = PlayStore.PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PlayStore.PACKAGE }
        })
        packageManager.addServiceIfNotPresent(PlayStore.COMPONENT)
        packageManager.addIntentFilterForService(PlayStore.COMPONENT, IntentFilter(PlayStore.BIND_ACTION))
        val bind = Intent(PlayStore.BIND_ACTION).setPackage(PlayStore.PACKAGE).setComponent(PlayStore.COMPONENT)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, PlayStore.COMPONENT, PlayStore.get())
    }
}
