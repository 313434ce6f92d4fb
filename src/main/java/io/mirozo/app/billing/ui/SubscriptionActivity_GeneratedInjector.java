/*
 * Contract the activity component is cast to when injecting a SubscriptionActivity.
 */
package io.mirozo.app.billing.ui;

public interface SubscriptionActivity_GeneratedInjector {
	public abstract void injectSubscriptionActivity(SubscriptionActivity activity);
}
