/*
 * The callback pair that AppFrontBack calls when the app enters the foreground or the background.
 */
package com.tencent.qshareanchor.base.utils;

public interface AppFrontBackListener {
    void onFront();

    void onBack();
}
