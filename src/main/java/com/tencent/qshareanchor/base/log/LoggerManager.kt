package com.tencent.qshareanchor.base.log

import android.app.Application

/**
 * Keeps the application and error file in static fields, so the most recently constructed instance
 * decides what the companion getters return.
 *
 * Must run before any companion getter is used; it also initialises LogUtil with the given
 * application.
 */
class LoggerManager(context: Application, errorFile: String) {

    init {
        application = context
        Companion.errorFile = errorFile
        LogUtil.init(application)
    }

    companion object {
        lateinit var errorFile: String
            private set

        lateinit var application: Application
            private set
    }
}
