/*
 * Every entry point, whatever its signature, throws the error built by notLoaded, so the
 * UnsatisfiedLinkError message names the switch id the caller passed: for example, VJ(42, 0L)
 * reports "TT_N switch 42". No method returns a value or reads its other arguments, so callers
 * that rely on a result from the engine always fail at their first call here.
 */
package TT_J;

/**
 * Stand-in for the bundled engine's multiplexed JNI entry points (TT_J.TT_N), whose natives live in
 * libAwebviewbytedance.so. That library is a renderer that is not shipped here, so, as with an
 * unloaded native library, every entry point throws UnsatisfiedLinkError. Each name is the
 * signature (return type, then parameter types); the first argument is the switch id.
 */
public final class TT_N {
    private TT_N() {}

    private static UnsatisfiedLinkError notLoaded(int id) {
        return new UnsatisfiedLinkError("bundled WebView engine is not loaded (TT_N switch " + id + ")");
    }

    public static int I(int id) {
        throw notLoaded(id);
    }

    public static int IJ(int id, long p0) {
        throw notLoaded(id);
    }

    public static int IJOO(int id, long p0, Object p1, Object p2) {
        throw notLoaded(id);
    }

    public static long J(int id) {
        throw notLoaded(id);
    }

    public static long JJ(int id, long p0) {
        throw notLoaded(id);
    }

    public static long JO(int id, Object p0) {
        throw notLoaded(id);
    }

    public static Object O(int id) {
        throw notLoaded(id);
    }

    public static Object OJO(int id, long p0, Object p1) {
        throw notLoaded(id);
    }

    public static Object OO(int id, Object p0) {
        throw notLoaded(id);
    }

    public static Object OOZ(int id, Object p0, boolean p1) {
        throw notLoaded(id);
    }

    public static void V(int id) {
        throw notLoaded(id);
    }

    public static void VFJ(int id, float p0, long p1) {
        throw notLoaded(id);
    }

    public static void VI(int id, int p0) {
        throw notLoaded(id);
    }

    public static void VIIJ(int id, int p0, int p1, long p2) {
        throw notLoaded(id);
    }

    public static void VIJ(int id, int p0, long p1) {
        throw notLoaded(id);
    }

    public static void VIJO(int id, int p0, long p1, Object p2) {
        throw notLoaded(id);
    }

    public static void VIOZ(int id, int p0, Object p1, boolean p2) {
        throw notLoaded(id);
    }

    public static void VJ(int id, long p0) {
        throw notLoaded(id);
    }

    public static void VJJO(int id, long p0, long p1, Object p2) {
        throw notLoaded(id);
    }

    public static void VJO(int id, long p0, Object p1) {
        throw notLoaded(id);
    }

    public static void VJOOZ(int id, long p0, Object p1, Object p2, boolean p3) {
        throw notLoaded(id);
    }

    public static void VJZ(int id, long p0, boolean p1) {
        throw notLoaded(id);
    }

    public static void VO(int id, Object p0) {
        throw notLoaded(id);
    }

    public static void VOO(int id, Object p0, Object p1) {
        throw notLoaded(id);
    }

    public static void VOOOO(int id, Object p0, Object p1, Object p2, Object p3) {
        throw notLoaded(id);
    }

    public static void VZ(int id, boolean p0) {
        throw notLoaded(id);
    }

    public static boolean Z(int id) {
        throw notLoaded(id);
    }

    public static boolean ZI(int id, int p0) {
        throw notLoaded(id);
    }

    public static boolean ZIJOOOOOOOOZZZZZZZZ(int id, int p0, long p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, boolean p10, boolean p11, boolean p12, boolean p13, boolean p14, boolean p15, boolean p16, boolean p17) {
        throw notLoaded(id);
    }

    public static boolean ZIJOOZZZZZ(int id, int p0, long p1, Object p2, Object p3, boolean p4, boolean p5, boolean p6, boolean p7, boolean p8) {
        throw notLoaded(id);
    }

    public static boolean ZIOO(int id, int p0, Object p1, Object p2) {
        throw notLoaded(id);
    }

    public static boolean ZJ(int id, long p0) {
        throw notLoaded(id);
    }

    public static boolean ZJO(int id, long p0, Object p1) {
        throw notLoaded(id);
    }

    public static boolean ZO(int id, Object p0) {
        throw notLoaded(id);
    }

    public static boolean ZOO(int id, Object p0, Object p1) {
        throw notLoaded(id);
    }

    public static boolean ZOZ(int id, Object p0, boolean p1) {
        throw notLoaded(id);
    }

    public static boolean ZZ(int id, boolean p0) {
        throw notLoaded(id);
    }
}
