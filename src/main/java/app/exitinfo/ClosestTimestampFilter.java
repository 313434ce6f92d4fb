package app.exitinfo;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Never accepts a file; records in result[0] the timestamp of the "pid_timestamp" file name
 * with the stamp's pid that lies closest before the stamp's timestamp.
 */
public final class ClosestTimestampFilter implements FilenameFilter {
    public final ProcessSnapshot stamp;
    public final long[] result;
    public long minDiff;

    public ClosestTimestampFilter(ProcessSnapshot stamp, long[] result) {
        this.stamp = stamp;
        this.result = result;
        // Any file older than the stamp by this much or more is never chosen.
        this.minDiff = Integer.MAX_VALUE;
    }

    @Override
    public final boolean accept(File parent, String name) {
        try {
            // Names without "_", or with non-numeric parts, throw here and are skipped.
            String[] split = name.split("_");
            int filePid = Integer.parseInt(split[0]);
            long fileTime = Long.parseLong(split[1]);
            if (filePid == this.stamp.pid) {
                long diff = this.stamp.timestamp - fileTime;
                // The match must be strictly earlier than the stamp. For a stamp of 1000, files at
                // 900 and 950 give 950, and a file at 1000 is ignored. If nothing matches,
                // result[0] is left unchanged.
                if (diff > 0L && diff < this.minDiff) {
                    this.result[0] = fileTime;
                    this.minDiff = diff;
                }
            }
        } catch (Throwable ignored) {
        }

        return false;
    }
}
