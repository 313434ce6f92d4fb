/*
 * Hands every received broadcast intent to the owning ScoStateListener's handleIntent, ignoring
 * the context.
 */
package wellenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver extends BroadcastReceiver {
	public final ScoStateListener owner;

	public IntentReceiver(ScoStateListener owner) {
		this.owner = owner;
	}

	public final void onReceive(Context context, Intent intent) {
		this.owner.handleIntent(intent);
	}
}
