/*
 * Stand-in for the Tencent Bugly SDK (not served by any registry): app upgrades. The settings
 * are kept as set; no upgrade service is reachable from this device, so no upgrade is ever
 * available: getUpgradeInfo() is null and checkUpgrade finds nothing.
 */
package com.tencent.bugly.beta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static File storageDir;
    public static boolean showInterruptedStrategy = true;
    /** Activities on which an upgrade dialog may be shown. */
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static boolean enableNotification = true;
    public static boolean autoDownloadOnWifi;
    public static boolean canShowApkInfo = true;
    public static boolean enableHotfix;

    /** The upgrade found by the last check; null while none is available. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    /** Looks for an upgrade; there is none. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
