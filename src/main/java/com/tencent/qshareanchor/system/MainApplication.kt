package com.tencent.qshareanchor.system

import com.tencent.qshareanchor.base.system.BaseApplication
import com.tencent.qshareanchor.utils.InitializeUtil

/**
 * The app's Application (named in the manifest): the base setup of BaseApplication, then the
 * app's own.
 */
class MainApplication : BaseApplication() {

    companion object {
        private lateinit var app: MainApplication

        // Whether MainActivity is between its create and destroy callbacks.
        private var mainActivityRunning = false

        @get:JvmName("instance")
        val instance: MainApplication
            get() = app

        @JvmStatic
        fun getInstance(): MainApplication = app

        fun setMainActivityRunning(running: Boolean) {
            mainActivityRunning = running
        }
    }

    override fun onCreate() {
        app = this
        super.onCreate()
        InitializeUtil.initialize(this)
    }
}
