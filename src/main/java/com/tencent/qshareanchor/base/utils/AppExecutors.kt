package com.tencent.qshareanchor.base.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors: a pool for CPU and I/O work, and the main thread.
 */
object AppExecutors {

    val cpuIO: Executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)

    val mainThread = MainThreadExecutor()

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }

        fun executeDelay(command: Runnable, delayMillis: Long) {
            handler.postDelayed(command, delayMillis)
        }
    }
}
