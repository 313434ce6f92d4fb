/*
 * Billing contract: open a subscription for a source and error-message code, and process pending
 * purchases as a suspending call.
 */
package io.mirozo.app.billing.api;

import kotlin.coroutines.Continuation;

public interface BillingService {
	public abstract void openSubscription(SubscriptionSource source, String errorMessageCode);

	/**
	 * Takes a Continuation and returns Object, which is the Kotlin coroutine calling form of a
	 * suspending function.
	 */
	public abstract Object processPendingPurchases(Continuation continuation);

	public static final BillingService$Companion Companion = BillingService$Companion.$$INSTANCE;
}
