package com.tencent.qshareanchor.base.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

/**
 * Whether this code runs in the app's main process (the one named after the package).
 */
fun Context.isMainProcess(): Boolean {
    val name = if (android.os.Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName()
    } else {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
    return name == null || name == packageName
}
