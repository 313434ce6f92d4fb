/*
 * Builds the billing module during app startup.
 */
package io.mirozo.app.billing

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import billing.api.BillingInstanceProvider

/**
 * Billing Initializer
 *
 * 职责：创建并初始化 BillingInstance
 */
class BillingInitializer : Initializer<BillingInstance> {
    override fun create(context: Context): BillingInstance {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            BillingInstanceProvider::class.java
        )
        // The singleton comes from the application's Hilt entry point and is created with the
        // startup context before being returned. No other initializers are required to run first.
        return entryPoint.billingInstance().also {
            it.create(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
