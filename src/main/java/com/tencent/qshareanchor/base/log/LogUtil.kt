/*
 * Logging facade over the Logger library plus a plain log file. init adds a pretty-format adapter
 * with thread info and three method lines, then writes a device line to the file. Each level
 * method goes through prepareLog. prepareLog prints to logcat only while isDebug is true.
 * Separately, it appends ERROR-level messages, and INFO messages sent with force2File, to the file
 * on an IO coroutine.
 */
package com.tencent.qshareanchor.base.log

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.work.ListenableWorker
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogStrategy
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogUtil {
    private const val MAX_TAG_LENGTH = 23
    private const val CALL_STACK_INDEX = 4
    /**
     * Matches trailing $-segments such as "$1$2", so the suffixes of anonymous and inner classes
     * are removed from generated tags.
     */
    private val ANONYMOUS_CLASS = Regex("(\\\$\\w+)+$")

    /**
     * Controls only console output; writing to the file does not depend on it.
     */
    var isDebug = false
    var application: Application? = null

    fun init(application: Application) {
        this.application = application
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(3)
                .methodOffset(3)
                .tag("")
                .logStrategy(LogStrategy { level, tag, message -> Log.println(level, tag?.replace("-", ""), message) })
                .build()
        com.orhanobut.logger.Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        /**
         * 记录设备基本信息
         */
        val dm = DisplayMetrics()
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        persistLog(
                """
            *******************************
            ${Build.MANUFACTURER}_${Build.MODEL}_${dm.widthPixels}x${dm.heightPixels}_${dm.densityDpi}_${Build.VERSION.SDK_INT}
            *******************************
        """.trimIndent()
        )
    }

    @JvmOverloads
    fun v(message: String, t: Throwable? = null, tag: String? = null) {
        prepareLog(Log.VERBOSE, tag, message, t)
    }

    @JvmOverloads
    fun d(message: String, t: Throwable? = null, tag: String? = null) {
        prepareLog(Log.DEBUG, tag, message, t)
    }

    @JvmOverloads
    fun i(message: String, force2File: Boolean? = false, t: Throwable? = null, tag: String? = null) {
        prepareLog(Log.INFO, tag, message, t, force2File)
    }

    @JvmOverloads
    fun w(message: String, t: Throwable? = null, tag: String? = null) {
        prepareLog(Log.WARN, tag, message, t)
    }

    @JvmOverloads
    fun e(message: String, t: Throwable? = null, tag: String? = null) {
        prepareLog(Log.ERROR, tag, message, t)
    }

    @JvmOverloads
    fun e(t: Throwable? = null) {
        // Passing an empty tag, not null, skips createTag; the logged text is just the throwable's
        // stack trace.
        prepareLog(Log.ERROR, "", "", t)
    }


    /**
     * Takes the class name of the frame at CALL_STACK_INDEX in a fresh stack trace and throws when
     * the trace is too short to have that frame.
     */
    private fun createTag(): String {
        val stackTrace = Throwable().stackTrace
        if (stackTrace.lastIndex <= CALL_STACK_INDEX) {
            throw IllegalStateException(
                    "Synthetic stacktrace didn't have enough elements: are you using proguard?"
            )
        }
        var tag = stackTrace[CALL_STACK_INDEX].className
        tag = ANONYMOUS_CLASS.replace(tag, "")
        // Drops everything up to the first dot, so "com.a.Foo" becomes "a.Foo".
        tag = tag.substring(tag.indexOf(".") + 1)
        // Tag length limit was removed in API 24.
        return if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tag
        } else tag.substring(0, MAX_TAG_LENGTH)
    }

    private fun prepareLog(logLevel: Int, tag: String?, message: String, t: Throwable?, force2File: Boolean? = false) {
        if (isDebug) {

            com.orhanobut.logger.Logger.log(logLevel, tag ?: createTag(), message, t)
        }
        // Log.ERROR is 6 and ASSERT is 7, so both levels are written to the file.
        if (logLevel >= Log.ERROR || force2File == true) {
            val log = if (t != null) message + Log.getStackTraceString(t) else message
            // 写入到文件里面去
            persistLog(log)
        }
    }

    private fun persistLog(content: String) {
        // The empty exception handler discards I/O failures, so a failed write does not crash the
        // app.
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // Each coroutine builds its own formatter, so concurrent writes share no
            // SimpleDateFormat instance.
            val formatter = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.CHINA)
            val log = "${formatter.format(Date(System.currentTimeMillis()))}:\n$content\n\n"
            val file = File(LoggerManager.errorFile)
            if (!file.canWrite()) {
                ListenableWorker.Result.retry()
            }
            // Once the file reaches 2 MiB (2,097,152 bytes) it is emptied before the append, so
            // its size stays around 2 MiB plus one entry.
            if (file.length() >= 2 * 1024 * 1024) {
                file.writeText("")
            }
            file.appendText(log)
        }
    }


}
