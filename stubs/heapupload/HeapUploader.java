// Stand-in for the memory widget's heap uploader (an SDK class R8 moved to the package
// "heapupload"). The upload server can't be had: there are no check URLs, and uploadPending
// keeps the zip named by latestFilePath on this machine (kept) instead of sending it.
package heapupload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import heapsaver.HeapSaver;

public final class HeapUploader {
    public static final List<String> checkUrls = new CopyOnWriteArrayList<>();
    public static final String mobileUploadSwitch = "memory_upload_mobile";
    public static final String skipCheckSwitch = "memory_skip_upload_check";
    public static final List<String> kept = new CopyOnWriteArrayList<>();

    private HeapUploader() {
    }

    public static void uploadPending() {
        String path = HeapSaver.getInstance().getPrefs().getString("latestFilePath", "");
        if (!path.isEmpty() && !kept.contains(path)) {
            kept.add(path);
        }
    }
}
