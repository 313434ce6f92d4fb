/*
 * Declares a single-method contract for handing out a BillingInstance.
 */
package billing.api

import io.mirozo.app.billing.BillingInstance

interface BillingInstanceProvider {

    fun billingInstance(): BillingInstance

}
