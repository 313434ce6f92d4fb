package app.exitinfo;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name; the mode is the kind of the call site (1: the alive-time files, whose
 * "pid_timestamp" names the maintenance task trims down to the last 20).
 */
public final class FileNameLambda implements Comparator<File> {
    public final int mode;

    public FileNameLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(File one, File another) {
        return one.getName().compareTo(another.getName());
    }
}
