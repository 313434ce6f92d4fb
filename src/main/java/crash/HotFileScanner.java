/*
 * Picks up to two .hot files from a directory and returns their absolute paths. It chooses the
 * files with the newest time parsed from the name, limited to times at or before the given
 * timestamp. The directory is listed once, and one pass keeps the two largest times. The
 * second-newest path is added before the newest, and empty files are skipped. Any exception,
 * including a malformed number in a name, is reported through ReporterHolder, and the method
 * returns what it has collected so far.
 */
package crash;

import android.text.TextUtils;

import app.apm.event.ReporterHolder;

import java.io.File;
import java.util.ArrayList;

public final class HotFileScanner implements ActiveStreamBuilder {

    public String processName;

    public final ArrayList findHotFiles(long timestamp, String rootPath) {
        ArrayList hotFiles = new ArrayList();
        if (!TextUtils.isEmpty(rootPath)) {
            try {
                File rootDir = new File(rootPath);
                File[] children = rootDir.listFiles();
                if (children != null) {
                    boolean isMain;
                    // The field keeps processName after the first lookup, so later calls reuse it.
                    if (processName == null) {
                        processName = com.bytedance.crash.util.e.w();
                    }
                    // When the name contains a colon, only hyphenated file names are accepted
                    // below, and colons are replaced by hyphens before matching.
                    isMain = processName.contains(":");
                    String processName = this.processName;
                    if (isMain)
                        processName = this.processName.replace(":", "-");
                    long templongCrashTime = 0;
                    long maxCrashTime1 = 0;
                    long maxCrashTime2 = 0;
                    File maxFile1 = null;
                    File maxFile2 = null;
                    File[] crashFiles = children;
                    int length = children.length;
                    for (int i = 0; i < length; ++i) {
                        File child = crashFiles[i];
                        String fileName = child.getName();
                        // With isMain set, only names containing '-' pass; without it, only names
                        // without '-' pass. In both cases the name must end in .hot and contain
                        // the process name.
                        if (fileName.endsWith(".hot") && (isMain || !child.getName().contains("-")) && (!isMain || child.getName().contains("-")) && fileName.contains(processName)) {
                            String[] keyValues = fileName.split("_");
                            // With four or more '_' parts the time is part 3; with two or three
                            // parts it is part 0; otherwise it is -1. For example, a_b_c_170_x.hot
                            // gives 170.
                            if (keyValues.length >= 4) {
                                templongCrashTime = Long.parseLong(keyValues[3]);
                            } else if (keyValues.length > 1) {
                                templongCrashTime = Long.parseLong(keyValues[0]);
                            } else {
                                templongCrashTime = -1;
                            }
                            // A timestamp of zero or less sets no upper bound. Times of zero or
                            // below never beat the starting maxima of 0, so they are never picked.
                            if (timestamp <= 0 || templongCrashTime <= timestamp) {
                                // A new maximum pushes the old one into second place. For example,
                                // times 50, 90 and 120 with timestamp 100 give 90 first and 50
                                // second, so the result is [path of 50, path of 90].
                                if (maxCrashTime1 < templongCrashTime) {
                                    maxFile2 = maxFile1;
                                    maxCrashTime2 = maxCrashTime1;
                                    maxFile1 = child;
                                    maxCrashTime1 = templongCrashTime;
                                } else if (maxCrashTime2 < templongCrashTime) {
                                    maxCrashTime2 = templongCrashTime;
                                    maxFile2 = child;
                                }
                            }

                        }
                    }
                    if (maxFile2 != null && maxFile2.length() > 0L) {
                        hotFiles.add(maxFile2.getAbsolutePath());
                    }
                    if (maxFile1 != null && maxFile1.length() > 0L) {
                        hotFiles.add(maxFile1.getAbsolutePath());
                    }
                }
            } catch (Exception e) {
                ReporterHolder.reportNpthCatch(e);
            }
        }
        return hotFiles;
    }
}
