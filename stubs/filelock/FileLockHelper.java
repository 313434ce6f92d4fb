// Stand-in for the push SDK's holder of the pull process lock (an SDK class R8 moved to "filelock"):
// PullServiceImpl tries the lock once per process and keeps the outcome and the lock here.
package filelock;

public final class FileLockHelper {
    public static volatile FileLockHelper sInstance;

    public boolean hasTriedLock;
    public boolean isFirst;
    public Object fileLock;
}
