// Stand-in for the hprof shrinker (a heap-dump rewriting engine, not rebuilt here; an SDK class R8
// moved to the package "shrinker"): the dump is copied to out unchanged.
package shrinker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class HprofShrinker {
    private HprofShrinker() {
    }

    public static File shrink(File in, File out) throws IOException {
        Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return out;
    }
}
