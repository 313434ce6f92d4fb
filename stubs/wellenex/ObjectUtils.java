package wellenex;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for the bundled WebView engine's object helpers (kotlin.jvm.internal.Intrinsics under
 * its renamed name; the engine is not shipped here): null-safe equality, and a throwable's stack
 * trace cut to the frames below a class.
 */
public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Drops the frames up to and including the last one of the named class. */
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
