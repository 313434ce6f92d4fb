// Stand-in for an R8-merged helper class of the crash SDK (moved to the package "shared"): the
// radix check of the number parsers and the hprof shrink, which hands on to shrinker.HprofShrinker
// (that stand-in copies the dump, so a deep shrink is the same copy).
package shared;

import java.io.File;
import java.io.IOException;

import shrinker.HprofShrinker;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static File shrink(File in, File out, boolean deep) throws IOException {
        return HprofShrinker.shrink(in, out);
    }
}
