/*
 * Allocates a spare child-process connection, marking the bundle with SPARE_CONNECTION and keeping
 * the resulting ProcessConnection until clearConnection resets it.
 */
package wellenex;

import android.content.Context;
import android.os.Bundle;

import org.chromium.content.browser.LauncherThread;

public final class SpareWebViewConnector {
	public static final boolean $assertionsDisabled = true;
	public PendingConnectionRequest contents;
	public ProcessConnection connection;
	public final ConnectionAllocator factory;
	public boolean ready;

	public SpareWebViewConnector(Context context, ConnectionAllocator allocator, Bundle bundle) {
		// $assertionsDisabled is true, so the launcher-thread check is never evaluated and the
		// AssertionError branches are not reached.
		if ($assertionsDisabled || LauncherThread.runningOnLauncherThread()) {
			this.factory = allocator;
			SpareConnectionListener listener = new SpareConnectionListener(this);
			// A null bundle is passed on unmarked.
			if (bundle != null) {
				bundle.putBoolean("SPARE_CONNECTION", true);
			}
			if (ConnectionAllocator.$assertionsDisabled || allocator.canAllocate()) {
				AllocationCallback callback = new AllocationCallback(allocator, listener);
				// The allocator's shared config is copied into ProcessConnection before
				// allocation.
				ProcessConnection.sharedConfig = ConnectionAllocator.sharedConfig;
				this.connection = allocator.allocate(context, bundle, callback, 3);
				return;
			}
			throw new AssertionError();
		}
		throw new AssertionError();
	}

	public final void clearConnection() {
		if ($assertionsDisabled || LauncherThread.runningOnLauncherThread()) {
			this.connection = null;
			this.ready = false;
			return;
		}
		throw new AssertionError();
	}
}
