/*
 * Thin static wrappers that each forward their arguments to a single platform or library call. The
 * exception is shutdownAndAwait, which stops an executor and blocks until it has finished.
 */
package webview;

import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.webkit.ServiceWorkerWebSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.IntConsumer;

import org.chromium.android_webview.n0;

import wellenex.b00;
import wellenex.b8_2;

public abstract class WebUtils {
    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static ServiceWorkerWebSettings asServiceWorkerSettings(Object obj) {
        // Unchecked cast, so an object of another type throws ClassCastException.
        return (ServiceWorkerWebSettings) obj;
    }

    public static Object applyFunction(String value, Function function) {
        return function.apply(value);
    }

    public static void removeMatchesFromList(ArrayList list, b00 filter) {
        // The filter goes straight to removeIf, so b00 must act as a Predicate over the list's
        // elements.
        list.removeIf(filter);
    }

    public static void removeMatchesFromSet(HashSet set, n0 filter) {
        set.removeIf(filter);
    }

    public static void acceptTwo(IntConsumer consumer) {
        consumer.accept(2);
    }

    /**
     * Returns at once for the common pool on API 24 and above, and for an already terminated
     * executor. Otherwise it shuts the executor down and waits in one-day slices until
     * termination.
     */
    public static void shutdownAndAwait(b8_2 executor) {
        boolean wasInterrupted;
        // The shared common pool is left running on API 24 and above
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executor.isTerminated();
        if (isTerminated) {
            return;
        }
        // shutdown lets queued tasks finish. The first interrupt escalates to shutdownNow, and
        // later interrupts only keep the loop waiting.
        executor.shutdown();
        boolean interrupted = false;
        // The loop ends only when awaitTermination returns true, so an interrupt never cuts the
        // wait short.
        while (!isTerminated) {
            try {
                isTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException ignored) {
                if (!interrupted) {
                    executor.shutdownNow();
                    wasInterrupted = true;
                } else {
                    wasInterrupted = interrupted;
                }
                interrupted = wasInterrupted;
            }
        }
        // Restore the interrupt flag swallowed while waiting
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
