/*
 * Asks the launcher to pin a home-screen shortcut to a given activity, guarded by the
 * "is_shortcut_created" flag in SharePreferenceSys. Once the flag is stored, later calls return at
 * once. When the launcher does not support pinning, nothing is stored, so a later call checks
 * again.
 */
package com.tencent.qshareanchor.base.utils;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.base.R;
import com.tencent.qshareanchor.base.storage.SharePreferenceSys;
import com.tencent.qshareanchor.base.system.BaseApplication;

public final class ShortCutUtilKt {
    // pins a launcher shortcut once; the created flag is kept in the system preferences
    public static final void initLauncherShortcut(Class<?> launcherActivity, int iconRes, String shortLabel) {
        Intrinsics.checkNotNullParameter(launcherActivity, "launcherActivity");
        Intrinsics.checkNotNullParameter(shortLabel, "shortLabel");
        Application instance = BaseApplication.Companion.getInstance();
        if (SharePreferenceSys.INSTANCE.getBoolean("is_shortcut_created", false)) {
            return;
        }

        Context context = (Context) instance;

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // ACTION_MAIN with the LAUNCHER category makes the shortcut open the activity the same
            // way the app icon does.
            Intent intentShortcut = new Intent(context, launcherActivity);
            intentShortcut.addCategory(Intent.CATEGORY_LAUNCHER);
            intentShortcut.setAction(Intent.ACTION_MAIN);
            intentShortcut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentShortcut.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The shortcut id is the package name, so the app has one such shortcut. The disabled
            // message is shown if the shortcut is later disabled.
            ShortcutInfoCompat shortcutInfo = (new ShortcutInfoCompat.Builder(context, instance.getPackageName())).setIcon(IconCompat.createWithResource(context, iconRes)).setIntent(intentShortcut).setShortLabel((CharSequence) shortLabel).setDisabledMessage((CharSequence) instance.getString(R.string.shortcut_disable_tip)).build();
            Intrinsics.checkNotNullExpressionValue(shortcutInfo, "ShortcutInfoCompat.Build\u2026ip))\n            .build()");
            // The flag is written before the pin request and whatever the user chooses, so a
            // declined request is not asked again.
            SharedPreferences.Editor editor = ((SharedPreferences) SharePreferenceSys.INSTANCE).edit();
            editor.putBoolean("is_shortcut_created", true);
            editor.apply();
            // The callback broadcast carries the shortcut result intent and is sent when the
            // launcher pins the shortcut.
            PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfo), 134217728);
            Intrinsics.checkNotNullExpressionValue(shortcutCallbackIntent, "shortcutCallbackIntent");
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, shortcutCallbackIntent.getIntentSender());
        }

    }
}
