/*
 * Tests file names in a way set by a fixed mode. Mode 0 deletes sub-directories as a side effect;
 * modes 1 to 3 check name shapes, and mode 4 accepts directories whose whole name parses as a
 * long. Modes 5 and 6 accept ".summary" names, and every other mode accepts ".aif" names.
 */
package app.exitinfo;

import java.io.File;
import java.io.FilenameFilter;

import com.bytedance.crash.util.FileUtils2;

public final class TypedFilenameFilter implements FilenameFilter {
    public final int mode;

    public TypedFilenameFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File parent, String name) {
        switch (this.mode) {
            case 0:
                // deletes sub-directories as a side effect and never accepts
                File entry = new File(parent, name);
                if (entry.isDirectory()) {
                    FileUtils2.deleteFile(entry);
                }
                return false;
            case 1:
                return name.split("_").length == 2;
            case 2:
                return name.startsWith("ai_");
            case 3:
                // For example, "12-3" gives two parts that both parse and is accepted, "12-x"
                // fails the int parse, and "12-3-4" has three parts; both are rejected.
                String[] parts = name.split("-");
                if (parts.length != 2) {
                    return false;
                }

                try {
                    Long.parseLong(parts[0]);
                    Integer.parseInt(parts[1]);
                    return true;
                } catch (Throwable ignored) {
                }

                return false;
            case 4:
                File directory = new File(parent, name);
                // A plain file named "123" is rejected by the directory check before any parsing
                // takes place.
                if (directory.isDirectory()) {
                    try {
                        Long.parseLong(name);
                        return true;
                    } catch (Throwable ignored) {
                    }
                }

                return false;
            case 5:
                return name.endsWith(".summary");
            case 6:
                return name.endsWith(".summary");
            default:
                return name.endsWith(".aif");
        }
    }
}
