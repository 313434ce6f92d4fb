package android.support.v4.media.session;

/**
 * name() names the processor architecture the process runs on (its name holds "64" on a 64-bit
 * runtime).
 */
public final class OsArch {
    private OsArch() {
    }

    public static String name() {
        String arch = System.getProperty("os.arch");
        return arch == null ? "" : arch;
    }
}
