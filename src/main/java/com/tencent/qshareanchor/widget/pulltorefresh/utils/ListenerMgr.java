package com.tencent.qshareanchor.widget.pulltorefresh.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a set of listeners and calls each of them through a callback. Notifying works on a copy,
 * so a listener may register or unregister while it is being notified.
 */
public class ListenerMgr<T> {

    public interface INotifyCallback<T> {
        void onNotify(T listener);
    }

    private final List<T> mListeners = new ArrayList<>();

    /**
     * A listener already registered, or null, is not added again.
     */
    public void register(T listener) {
        if (listener == null) {
            return;
        }
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void unregister(T listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public void startNotify(INotifyCallback<T> callback) {
        List<T> copy;
        synchronized (mListeners) {
            copy = new ArrayList<>(mListeners);
        }
        for (T listener : copy) {
            callback.onNotify(listener);
        }
    }
}
