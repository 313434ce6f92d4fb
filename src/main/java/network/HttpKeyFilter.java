/*
 * Matches configured key names against a request's query strings and headers. The keys sit in
 * static CopyOnWriteArraySets filled by addKeys from JSON arrays, so iteration reads a snapshot
 * while other threads add keys. enabled is a volatile flag shared across threads.
 */
package network;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class HttpKeyFilter {
  public volatile static boolean enabled;

  public final static CopyOnWriteArraySet queryKeys = new CopyOnWriteArraySet();
  public final static CopyOnWriteArraySet headerKeys = new CopyOnWriteArraySet();

  /**
   * A key matches when any query string contains the key followed by '=', e.g. key "id" matches
   * "a=1&id=7". Null entries are skipped. The method returns null when either collection is empty
   * or nothing matches.
   */
  public static HashSet matchQueries(List queries) {
    if (!queryKeys.isEmpty() && !queries.isEmpty()) {
      HashSet list = new HashSet();
      Iterator keyIterator = queryKeys.iterator();

      while (keyIterator.hasNext()) {
        String key = (String) keyIterator.next();
        Iterator queryIterator = queries.iterator();

        while (queryIterator.hasNext()) {
          String q = (String) queryIterator.next();
          if (q != null && q.contains(key + "=")) {
            list.add(key);
          }
        }
      }

      // An empty result becomes null, so callers test for null rather than isEmpty.
      if (list.size() > 0) {
        return list;
      }
    }

    return null;
  }

  /**
   * Returns keys for which headers.get is non-null, or null when none match or either input is
   * empty.
   */
  public static HashSet matchHeaders(Headers headers) {
    if (!headerKeys.isEmpty() && headers != null && headers.size() != 0) {
      HashSet list = new HashSet();
      Iterator keyIterator = headerKeys.iterator();

      String key;
      while (keyIterator.hasNext()) {
        key = (String) keyIterator.next();
        // OkHttp's Headers.get compares names case-insensitively and returns null when the header
        // is absent.
        String v = headers.get(key);
        if (v != null) {
          list.add(key);
        }
      }

      if (list.size() > 0) {
        return list;
      }
    }

    return null;
  }

  /**
   * Adds each non-empty string to keys, and the set drops duplicates. If the array or set is null,
   * nothing happens. Keys added before a JSONException stay in the set.
   */
  public static void addKeys(JSONArray array, CopyOnWriteArraySet keys) {
    if (array != null && keys != null) {
      try {
        for (int i = 0; i < array.length(); i++) {
          String key = array.getString(i);
          if (!TextUtils.isEmpty(key)) {
            keys.add(key);
          }
        }
      } catch (JSONException e) {
        // stops at the first entry that can not be read
      }
    }
  }
}
