/*
 * Reacts to file events in a watched directory in one of three ways, chosen by the constructor
 * through mode, with target holding the object that mode needs. onEvent casts target to match
 * mode, so the two must always be set together. Mode 0 watches for files closed after writing or
 * moved in. For this process's pid it makes sure a flag file exists and writes a new file named
 * from the current time. Mode 1 passes finished ai_..._other files of this process to
 * AnrMonitor2.dumpAnr. Mode 2 watches an UploadState's directory and either consumes a self-caused
 * event or posts a delayed task.
 */
package com.bytedance.crash.anr;

import android.os.FileObserver;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.upload.UploadState;
import com.bytedance.crash.util.CrashLog;
import com.bytedance.crash.util.FileUtils2;

import app.tasks.TaskRunnable;
import app.util.AppUtils;

import java.io.File;
import java.io.IOException;

public final class AnrFileObserver extends FileObserver {
    public final int mode;
    public final Object target;

    public AnrFileObserver(AnrFileManager manager, String path, String causal) {
        super(path, CLOSE_WRITE | MOVED_TO);// 8 | 128

        mode= 0;
        target = manager;
    }

    @Override
    public final void onEvent(int eventMask, String name) {
        switch (this.mode) {
            case 0: {
                AnrFileManager manager = (AnrFileManager) this.target;
                final AnrFileManager fileManager = manager;
                final String fileName = name;

                // FileObserver delivers events on the watched path itself with no name, so those
                // are dropped here.
                if (TextUtils.isEmpty(fileName)) return;

                int pid = new AnrInfoHelper().pid;


                // Events are ignored unless the pid taken from AnrInfoHelper equals this process's
                // pid.
                if (pid != Process.myPid()) {
                    return;
                }

                // The new name uses the current wall-clock time and pid, not the name of the file
                // that triggered the event.
                String fileName2 = AnrFileManager.buildFileName(System.currentTimeMillis(), pid, false);

                File dir = fileManager.dir;
                File f2 = new File(dir, fileName2);

                File flagFile = new File(fileManager.dir, "from_external_flag");
                // A failure to create the flag is swallowed, so the write below still runs.
                if (!flagFile.exists())
                    try { new File(fileManager.dir, "from_external_flag").createNewFile(); } catch (IOException ignored) {}

                try {
                    FileUtils2.writeFile(f2, null, false);
                } catch (IOException t) {
                    // Write errors are reported rather than thrown, since onEvent runs on the
                    // observer's own thread.
                    AppUtils.reportAnrError(t);
                }
                return;
            }
            case 1: {
                // Bit 8 is CLOSE_WRITE, so CREATE events registered for this mode never pass this
                // check.
                if ((8 & eventMask) != 0 && name.startsWith("ai_") && AnrFileManager.parsePid(name) == Process.myPid() && name.endsWith("_other")) {
                    long time = AnrFileManager.parseTime(name);
                    // target is the watched directory, so this builds the full path of the
                    // finished file.
                    AnrMonitor2.dumpAnr(new File(((File) target), name), time);
                }
                return;
            }
            default: {
                CrashLog.log("disaster: FileObserver event=" + eventMask);

                // Bit 8 is CLOSE_WRITE and bit 1024 is DELETE_SELF.
                if ((eventMask & 8) != 0 || (1024 & eventMask) != 0) {
                    // When this process set updating, exactly one event is consumed and the flag
                    // is cleared; otherwise the reaction runs 100 ms later on DefaultWorkThread.
                    if (((UploadState) target).updating) {
                        CrashLog.log("disaster: current process updating file");
                        ((UploadState) target).updating = false;
                    } else {
                        DefaultWorkThread.postDelayed(100, new TaskRunnable(this, 20));
                    }
                }
            }
        }
    }
    public AnrFileObserver(UploadState upk, String healthDir) {
        super(healthDir, CLOSE_WRITE | DELETE_SELF);// 8 | 1024

        mode= 2;
        target = upk;
    }

    public AnrFileObserver(String anrDir) {

        super(anrDir, CLOSE_WRITE | CREATE);// 8 | 256

        mode = 1;
        // Kept as a File so onEvent can resolve child names against it.
        target = new File(anrDir);
    }

}
