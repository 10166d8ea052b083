/*
 * Stand-in for the MMKV SDK (not served by any registry): how much the key-value store writes to
 * the Android log.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    /** Everything, including each load of a store from its file. */
    LevelDebug,
    /** Failures only. */
    LevelError
}
