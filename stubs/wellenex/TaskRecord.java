package wellenex;

import java.util.HashMap;

/**
 * Stand-in for the bundled WebView engine's scheduled task record (the engine is not shipped
 * here): its name, extras, kind, time and key.
 */
public class TaskRecord {
    public final String name;
    public final HashMap extras;
    public int kind;
    public long timeMillis;
    public String key;

    public TaskRecord(String name, HashMap extras) {
        this.name = name;
        this.extras = extras;
    }
}
