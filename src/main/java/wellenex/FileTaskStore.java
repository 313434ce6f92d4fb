/*
 * Loads task records from a text file, one record per line, and skips lines that fail to parse. A
 * missing file yields an empty list, and a read error keeps the records parsed before it.
 */
package wellenex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class FileTaskStore extends TaskStore {
    public final File file;

    public FileTaskStore(File file) {
        this.file = file;
    }

    @Override
    public final ArrayList load() {
        ArrayList tasks = new ArrayList();

        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line = reader.readLine();

                while (line != null) {
                    TaskRecord item = parseLine(line);
                    if (item != null) {
                        tasks.add(item);
                    }
                    line = reader.readLine();
                }
                reader.close();
            } catch (IOException e) {
            }
        }
        return tasks;
    }

    // Each line holds "seconds,key,value"; malformed lines are skipped.
    public static TaskRecord parseLine(String line) {
        // split drops trailing empty strings, so "10,key," gives two parts and fails the length
        // check; a value containing a comma gives four parts and fails too.
        String[] parts = line.split(",");
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || parts[2].isEmpty()) {
            return null;
        }
        // The third field goes to the TaskRecord constructor with an empty HashMap, and every
        // record loaded here gets kind 4.
        TaskRecord item = new TaskRecord(parts[2], new HashMap());
        item.kind = 4;

        try {
            // The first field is whole seconds, stored as milliseconds: "30,key,value" gives
            // timeMillis 30000; a non-numeric field drops the line.
            long delay = Long.parseLong(parts[0]);
            long delayMillis = TimeUnit.SECONDS.toMillis(delay);
            item.timeMillis = delayMillis;
        } catch (NumberFormatException e) {
            return null;
        }
        item.key = parts[1];
        return item;
    }
}
