package app.exitinfo;

/**
 * Marks the launch scan's upload phase: the crash and ANR uploads of the maintenance task run
 * between beginUpload and endUpload, and uploading tells whether one is under way.
 */
public final class LazyRowContentLambda {
    public static volatile boolean uploading;

    private LazyRowContentLambda() {
    }

    public static void beginUpload() {
        uploading = true;
    }

    public static void endUpload() {
        uploading = false;
    }
}
