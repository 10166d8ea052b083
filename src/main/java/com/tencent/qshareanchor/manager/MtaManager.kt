/*
 * Sets up the StatService analytics SDK once at application start and then forwards page and
 * custom-event calls to it. init applies the app key, install channel, debug and exception
 * switches and the report batch size, turns off crash reporting, and registers activity lifecycle
 * callbacks. If the configuration throws MtaSDkException, the exception is logged and swallowed so
 * startup continues. The tracking methods take their context from MainApplication.getInstance()
 * instead of from the caller.
 */
package com.tencent.qshareanchor.manager

import android.app.Application
import android.content.Context
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.ChannelUtils
import com.tencent.stat.MtaSDkException
import com.tencent.stat.StatConfig
import com.tencent.stat.StatCrashReporter
import com.tencent.stat.StatService
import java.util.Properties

object MtaManager : IManager {
    override fun init(application: Application) {
        try {
            StatConfig.setAppKey(application, "YOUR_MTA_APP_KEY")
            StatConfig.setInstallChannel(ChannelUtils.INSTANCE.getChannel(application))  // 自定义安装渠道名称
            // 渠道名称固定为 official，覆盖上面的设置
            StatConfig.setInstallChannel("official")
            // 调试时，用于验证MTA是否配置成功(已关闭)
            StatConfig.setDebugEnable(false)
            // 自动捕获Android未处理异常的开关(已关闭)
            StatConfig.setAutoExceptionCaught(false)
            // 设置事件上报提交数据条数的上限，超过该上限，则会立即发送
            StatConfig.setMaxReportEventLength(10)

            // 关闭Java和Jni Native代码中的崩溃事件上报
            val strategy = StatCrashReporter.getStatCrashReporter(application)
            strategy.setJavaCrashHandlerStatus(false)
            val mNativeCrashStrategy = StatCrashReporter.getStatCrashReporter(application)
            mNativeCrashStrategy.setJniNativeCrashStatus(false)

            // 注册Activity生命周期回调，用于页面统计
            StatService.registerActivityLifecycleCallbacks(application)
            // This line is reached only when no configuration step threw.
            LogUtil.d("MTA初始化成功")
        } catch (e: MtaSDkException) {
            LogUtil.d("MTA初始化失败" + e)
        }

    }

    /**
     * Nothing is torn down here, so the SDK stays configured for the life of the process.
     */
    override fun clear(application: Application) {
    }


    /**
     * onResume and onPause pass the caller's own context to StatService, unlike the tracking
     * methods below.
     */
    fun onResume(context: Context) {
        StatService.onResume(context)
    }

    fun onPause(context: Context) {
        StatService.onPause(context)
    }




    @JvmOverloads
    fun trackCustomEvent(eventId: String, properties: Properties? = null) {
        StatService.trackCustomKVEvent(MainApplication.getInstance(), eventId, properties)
    }

    @JvmOverloads
    fun trackCustomBeginKVEvent(eventId: String, properties: Properties? = null) {
        StatService.trackCustomBeginKVEvent(MainApplication.getInstance(), eventId, properties)
    }

    @JvmOverloads
    fun trackCustomEndKVEvent(eventId: String, properties: Properties? = null) {
        StatService.trackCustomEndKVEvent(MainApplication.getInstance(), eventId, properties)
    }

    @JvmOverloads
    fun trackCustomKVTimeIntervalEvent(eventId: String, time: Int, properties: Properties? = null) {
        // The SDK call takes time before eventId, so the order here is intentionally different
        // from this method's parameter order.
        StatService.trackCustomKVTimeIntervalEvent(MainApplication.getInstance(), time, eventId, properties)
    }


}
