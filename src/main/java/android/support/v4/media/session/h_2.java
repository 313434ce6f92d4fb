package android.support.v4.media.session;

/**
 * Small helpers R8 merged into this class: i() names the processor architecture the process runs
 * on (its name holds "64" on a 64-bit runtime); e(a, b) compares two ints.
 */
public final class h_2 {
    private h_2() {
    }

    public static String i() {
        String arch = System.getProperty("os.arch");
        return arch == null ? "" : arch;
    }

    public static int e(int a, int b) {
        return Integer.compare(a, b);
    }
}
