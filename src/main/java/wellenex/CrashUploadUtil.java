/*
 * Searches the cache's crash folder for the first dump belonging to a process type. If that file's
 * header can be read, it starts an upload through the shared uploader; otherwise it only logs.
 */
package wellenex;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

import org.chromium.base.ContextUtils;

public abstract class CrashUploadUtil {
    public static final CrashUploader crashUploader = new CrashUploader();

    public static void uploadCrashDump(Context context, String processType) {
        CrashFileLister lister = new CrashFileLister(new File(ContextUtils.getApplicationContext().getCacheDir(), "WebView_Crashes"));
        File crashFile = null;
        for (File file : lister.listFiles((Pattern) null)) {
            // A name matches when it contains one of the three markers anywhere and its part
            // before the first dot ends with processType. For example, "x-renderer.dmp" matches
            // "renderer".
            if ((file.getName().contains(".dmp") || file.getName().contains(".skipped") || file.getName().contains(".forced"))
                    && file.getName().split("\\.")[0].endsWith(processType)) {
                crashFile = file;
                break;
            }
        }
        if (crashFile == null) {
            Log2.log("CrashUploadUtil");
        } else if (CrashFileLister.readHeader(crashFile) == null) {
            crashFile.getName();
            Log2.log("CrashUploadUtil");
        } else {
            // The found file only decides whether an upload starts; it is not passed to the
            // uploader.
            crashUploader.uploadCrashDump(context, false);
        }
    }
}
