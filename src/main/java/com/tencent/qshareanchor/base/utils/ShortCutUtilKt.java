package com.tencent.qshareanchor.base.utils;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.a.a_2;
import androidx.core.content.a.c_2;
import androidx.core.graphics.drawable.IconCompat;

import c.f.b.k;

import com.tencent.qshareanchor.base.R;
import com.tencent.qshareanchor.base.storage.SharePreferenceSys;
import com.tencent.qshareanchor.base.system.BaseApplication;

public final class ShortCutUtilKt {
    // pins a launcher shortcut once; the created flag is kept in the system preferences
    public static final void initLauncherShortcut(Class<?> launcherActivity, int iconRes, String shortLabel) {
        k.b(launcherActivity, "launcherActivity");
        k.b(shortLabel, "shortLabel");
        Application instance = BaseApplication.Companion.getInstance();
        // Once the flag is true, later calls return at once.
        if (SharePreferenceSys.INSTANCE.getBoolean("is_shortcut_created", false)) {
            return;
        }

        Context context = (Context) instance;

        // When this check fails, nothing is stored, so a later call tries again.
        if (c_2.a(context)) {
            // The shortcut opens launcherActivity as a MAIN launcher entry.
            Intent intentShortcut = new Intent(context, launcherActivity);
            intentShortcut.addCategory("android.intent.category.LAUNCHER");
            intentShortcut.setAction("android.intent.action.MAIN");
            intentShortcut.addFlags(268435456);
            intentShortcut.addFlags(2097152);
            a_2 shortcutInfo = (new a_2.a_3(context, instance.getPackageName())).a(IconCompat.a(context, iconRes)).a(intentShortcut).a((CharSequence) shortLabel).b((CharSequence) instance.getString(R.string.shortcut_disable_tip)).a();
            k.a(shortcutInfo, "ShortcutInfoCompat.Build\u2026ip))\n            .build()");
            // The flag is stored before the pin request is made, so a later call returns early
            // whatever that request does.
            SharedPreferences.Editor editor = ((SharedPreferences) SharePreferenceSys.INSTANCE).edit();
            editor.putBoolean("is_shortcut_created", true);
            editor.apply();
            PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, c_2.a(context, shortcutInfo), 134217728);
            k.a(shortcutCallbackIntent, "shortcutCallbackIntent");
            c_2.a(context, shortcutInfo, shortcutCallbackIntent.getIntentSender());
        }

    }
}
