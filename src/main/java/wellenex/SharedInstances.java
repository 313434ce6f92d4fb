/*
 * Holds one process-wide SyncMapHolder created when the class loads.
 */
package wellenex;

public abstract class SharedInstances {
	public static final SyncMapHolder defaultInstance = new SyncMapHolder();
}
