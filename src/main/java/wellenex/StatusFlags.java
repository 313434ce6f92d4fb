package wellenex;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusFlags {
    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagD = false;
    public boolean flagE = false;

    /**
     * Utility function for adding a `{"code": code, "info": description}` object to a JSONArray if
     * the description is not empty.
     */
    public static void appendResultEntry(int code, String description, JSONArray target) {
        // description must be non-null, because isEmpty is called outside the try. An empty
        // description adds nothing.
        if (description.isEmpty()) {
            return;
        }
        try {
            JSONObject resultObject = new JSONObject();
            resultObject.put("code", code);
            resultObject.put("info", description);
            target.put(resultObject); // <- returns the array.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
