/*
 * Keeps a process-wide reference to the running Application and, in the main process only, sets up
 * the error logger, the global network listener and MMKV storage at startup. The companion exposes
 * that reference to Kotlin and Java callers (via the `instance` JVM name and `getInstance`). It is
 * assigned in onCreate, so reading it earlier throws, because the lateinit property is still
 * unassigned. attachBaseContext runs before onCreate and installs MultiDex.
 */
package com.tencent.qshareanchor.base.system

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.log.LoggerManager
import com.tencent.qshareanchor.base.network.GlobalNetworkChangeManager
import com.tencent.qshareanchor.base.storage.MmkvStorage
import com.tencent.qshareanchor.base.storage.getExternalPrivateFile
import com.tencent.qshareanchor.base.utils.isMainProcess

abstract class BaseApplication : Application() {

    companion object {
        @get:JvmName("instance")
        @set:JvmName("instance")
        lateinit var instance: Application
            private set

        @JvmStatic
        fun getInstance() = instance

        private fun setInstance(instance: Application) {
            Companion.instance = instance
        }

        // only for unit test
        fun setTestInstance(application: Application) {
            // Sets the reference without running any of onCreate's initialisation.
            setInstance(application)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned before the main-process setup, so that setup and anything it calls can already
        // reach getInstance().
        instance = this@BaseApplication

        // Other processes of the app only get the instance set; logger, network listener and MMKV
        // stay uninitialised there.
        if (isMainProcess()) {
            // When getExternalPrivateFile returns null, an empty path string is passed instead.
            LoggerManager(this, getExternalPrivateFile("error.log")?.absolutePath ?: "")
            LogUtil.isDebug = true
            GlobalNetworkChangeManager.initNetworkGlobalListener(this@BaseApplication)
            MmkvStorage.init(this)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes from secondary dex files can load during
        // startup.
        MultiDex.install(base)
    }
}
