/*
 * On the first uncaught exception, kills the current process and then exits with status 10.
 * Because handlingCrash is set first, any later call does nothing.
 */
package wellenex;

public final class ProcessKillingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public boolean handlingCrash;

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        if (!this.handlingCrash) {
            this.handlingCrash = true;

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
