/*
 * Exposes one app-private preferences file as a singleton that implements SharedPreferences by
 * forwarding every call to the real instance. The file is named after the package with a "_sys"
 * suffix. Callers read through INSTANCE and write through edit(); the shortcut helper does this
 * for its created flag.
 */
package com.tencent.qshareanchor.base.storage;

import androidx.annotation.Nullable;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qshareanchor.base.system.BaseApplication;

import java.util.Map;
import java.util.Set;

/**
 * 系统默认sp实例版本，使用sp便捷操作方法委托该类
 */
public final class SharePreferenceSys implements SharedPreferences {
    public static final SharePreferenceSys INSTANCE = new SharePreferenceSys();

    /**
     * Resolved once, when the class is first initialised, so BaseApplication must already hold its
     * instance by then. The file name is the package name plus "_sys".
     */
    private final SharedPreferences delegate = BaseApplication.Companion.getInstance()
            .getSharedPreferences(BaseApplication.Companion.getInstance().getPackageName() + "_sys",
                    Context.MODE_PRIVATE);

    private SharePreferenceSys() {
    }

    @Override
    public boolean contains(String key) {
        return delegate.contains(key);
    }

    /**
     * Returns the delegate's own editor, so apply or commit writes straight to the backing file.
     */
    @Override
    public Editor edit() {
        Editor edit = delegate.edit();
        return edit;
    }

    @Override
    public Map<String, ?> getAll() {
        return delegate.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return delegate.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return delegate.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return delegate.getStringSet(key, defValues);
    }

    /**
     * Listeners are registered on the delegate, so they hear changes made through any editor of
     * the same file.
     */
    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
