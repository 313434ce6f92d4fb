// Stand-in for the APM SDK's looper guard (R8 moved it to the package "looper"): a worker thread
// whose loop threw hands the throwable here and loops again; it is reported on this machine.
package looper;

import app.report.ErrorReporter;

public final class LuckyMoneyLooper {
    public static final LuckyMoneyLooper instance = new LuckyMoneyLooper();

    private LuckyMoneyLooper() {
    }

    public void handleException(Throwable error) {
        ErrorReporter.report("looper", error);
    }
}
