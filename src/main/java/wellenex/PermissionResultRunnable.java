/*
 * Answers a permission request without prompting: when run, it checks each permission with the
 * PermissionProvider and reports all results to the callback at once.
 */
package wellenex;

import org.chromium.ui.permissions.PermissionCallback;

public final class PermissionResultRunnable implements Runnable {
	public final PermissionCallback callback;
	public final PermissionProvider checker;
	public final String[] permissions;

	public PermissionResultRunnable(PermissionProvider permissionProvider, String[] permissions, PermissionCallback permissionCallback) {
		this.permissions = permissions;
		this.callback = permissionCallback;
		this.checker = permissionProvider;
	}

	public final void run() {
		int[] results = new int[this.permissions.length];
		int i = 0;
		while (true) {
			String[] requested = this.permissions;
			if (i < requested.length) {
				// Result 0 marks granted and -1 denied, in the same order as the requested array.
				results[i] = this.checker.hasPermission(requested[i]) ? 0 : -1;
				i++;
			} else {
				this.callback.onRequestPermissionsResult(requested, results);
				return;
			}
		}
	}
}
