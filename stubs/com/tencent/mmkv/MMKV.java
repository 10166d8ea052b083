/*
 * Stand-in for the MMKV SDK (not served by any registry): a persistent key-value store. Every
 * store is one file in the root directory given to initialize(); each write rewrites that file
 * (to a temporary file, then renamed over it), so values survive a restart of the app: a new
 * process, or a new MMKV instance, reads back what was written. Pure Java, so no native library
 * is loaded and the LibLoader is never asked for one.
 */
package com.tencent.mmkv;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each store wholly in memory and rewrites its whole file in a format of its own on each
 * write, whereas the real MMKV memory-maps its files through a native library and appends updates,
 * so files of the two cannot be read by each other.
 */
public class MMKV {

    /** Loads a native library by name; kept for callers that supply one (this store needs none). */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";
    private static final int MAGIC = 0x4d4b5631; // "MKV1"
    private static final byte TYPE_STRING = 'S';
    private static final byte TYPE_BOOLEAN = 'Z';
    private static final byte TYPE_INT = 'I';

    private static String rootDir;
    private static volatile MMKVLogLevel logLevel = MMKVLogLevel.LevelDebug;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Sets the directory the stores live in (created if missing) and returns it. A null directory
     * falls back to "mmkv" in the application's files directory.
     */
    public static String initialize(String rootDir, LibLoader loader) {
        // The loader is ignored here, whereas the real initialize uses it to load MMKV's native
        // library.
        File dir = rootDir != null ? new File(rootDir) : fallbackDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            logError("cannot create root dir " + dir);
        }
        synchronized (instances) {
            MMKV.rootDir = dir.getAbsolutePath();
            instances.clear();
        }
        logDebug("root dir: " + MMKV.rootDir);
        return MMKV.rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    /** The process-wide default store. */
    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(DEFAULT_ID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, DEFAULT_ID));
                instances.put(DEFAULT_ID, kv);
            }
            return kv;
        }
    }

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Stores a string; a null value removes the key. */
    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    public synchronized boolean encode(String key, boolean value) {
        values.put(key, value);
        return save();
    }

    /**
     * Only strings, booleans and ints can be stored in this stub, whereas the real MMKV also
     * stores longs, floats, doubles, byte arrays, string sets and parcelables.
     */
    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defValue;
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    public synchronized MMKV putBoolean(String key, boolean value) {
        values.put(key, value);
        save();
        return this;
    }

    public synchronized MMKV putInt(String key, int value) {
        values.put(key, value);
        save();
        return this;
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != MAGIC) {
                throw new IOException("not an MMKV stand-in file");
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                byte type = in.readByte();
                switch (type) {
                    case TYPE_STRING: values.put(key, readString(in)); break;
                    case TYPE_BOOLEAN: values.put(key, in.readBoolean()); break;
                    case TYPE_INT: values.put(key, in.readInt()); break;
                    default: throw new IOException("unknown value type " + type);
                }
            }
            logDebug("loaded " + values.size() + " keys from " + file);
        } catch (IOException e) {
            values.clear();
            logError("cannot read " + file + ": " + e);
        }
    }

    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeString(out, e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeByte(TYPE_STRING);
                    writeString(out, (String) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(TYPE_BOOLEAN);
                    out.writeBoolean((Boolean) v);
                } else {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) v);
                }
            }
        } catch (IOException e) {
            logError("cannot write " + tmp + ": " + e);
            return false;
        }
        if (!tmp.renameTo(file)) {
            logError("cannot replace " + file);
            return false;
        }
        return true;
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static File fallbackDir() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof android.content.Context) {
                return new File(((android.content.Context) app).getFilesDir(), "mmkv");
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalArgumentException("MMKV root dir is null and no application is running");
    }

    private static void logDebug(String msg) {
        if (logLevel == MMKVLogLevel.LevelDebug) {
            Log.d(TAG, msg);
        }
    }

    private static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
