/*
 * Callback receiving one boolean, isStartPos, when a size change is reported.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

public interface OnSizeChangeListener {
    void onSizeChange(boolean isStartPos);
}
