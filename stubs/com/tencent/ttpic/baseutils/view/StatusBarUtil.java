/*
 * Stand-in for the Tencent ttpic utilities (not served by any registry): the height of the
 * system status bar in pixels, read from the system's status_bar_height dimension (0 if the
 * system has none).
 */
package com.tencent.ttpic.baseutils.view;

import android.content.res.Resources;

public class StatusBarUtil {

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
