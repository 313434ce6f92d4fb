/*
 * Stand-in for MMKV (com.tencent:mmkv), whose store lives in Android-only natives. This one keeps each
 * instance's values in memory and writes them through to one file per id under the root directory given
 * to initialize(), so values outlive the process as MMKV's do. Encryption and multi-process locking are
 * not done. Only the members the app calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one shared instance per absolute .kv path, so repeated mmkvWithID calls for an id share
 * one in-memory map. Reads come only from that map. Each put, each removal of a present key and
 * clearAll rewrite the whole map into a .tmp file, which is then renamed over the .kv file.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values;

    private MMKV(File file, HashMap<String, Object> values) {
        this.file = file;
        this.values = values;
    }

    public static String initialize(Context context, String root) {
        synchronized (INSTANCES) {
            rootDir = root;
            new File(root).mkdirs();
        }
        return root;
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File f = new File(rootDir, mmapID + ".kv");
            String key = f.getAbsolutePath();
            MMKV kv = INSTANCES.get(key);
            if (kv == null) {
                kv = new MMKV(f, read(f));
                INSTANCES.put(key, kv);
            }
            return kv;
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> read(File f) {
        if (!f.isFile()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (HashMap<String, Object>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return new HashMap<>();
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
            return write();
        }
    }

    private boolean write() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(values);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    /**
     * A value stored under another type than the one asked for gives the default here. For
     * example, an int saved with encode and read back with decodeLong returns defaultValue. MMKV
     * keeps no type with a value and reads the stored bytes as the asked type.
     */
    private <T> T get(String key, Class<T> type, T defaultValue) {
        synchronized (values) {
            Object v = values.get(key);
            return type.isInstance(v) ? type.cast(v) : defaultValue;
        }
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? remove(key) : put(key, value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? remove(key) : put(key, new HashSet<>(value));
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return get(key, Float.class, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        byte[] v = get(key, byte[].class, null);
        return v == null ? defaultValue : v.clone();
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> v = get(key, HashSet.class, null);
        return v == null ? defaultValue : new HashSet<>(v);
    }

    private boolean remove(String key) {
        synchronized (values) {
            if (values.remove(key) != null) {
                return write();
            }
            return true;
        }
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public void clearAll() {
        synchronized (values) {
            values.clear();
            write();
        }
    }

    public boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public String[] allKeys() {
        synchronized (values) {
            return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
        }
    }

    public void sync() {
        synchronized (values) {
            write();
        }
    }

    /**
     * The write happens before async returns, the same as sync, whereas MMKV's async returns
     * before its write is done.
     */
    public void async() {
        sync();
    }

    public long count() {
        synchronized (values) {
            return values.size();
        }
    }

    public long totalSize() {
        return file.length();
    }
}
