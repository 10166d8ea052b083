/*
 * Sets up the app's services at launch, but only in the main process. initialize runs three phases
 * in order. initSync runs on the calling thread and sets up activity tracking, device info, the
 * API, Fresco, pull-to-refresh and MTA. initAsync hands the X5 WebView, ThreeTen time data, Cos
 * and Bugly to one background task. initDelay waits 3000 ms on the main thread, then registers the
 * foreground/background listener and builds the router with HttpHandler. The lifecycle callbacks
 * keep QShareActivityManager's stack and MainApplication's MainActivity flag up to date.
 */
package com.tencent.qshareanchor.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.jakewharton.threetenabp.AndroidThreeTen
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qshareanchor.InitHelper
import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.HttpManager
import com.tencent.qshareanchor.base.utils.AppExecutors
import com.tencent.qshareanchor.base.utils.AppFrontBack
import com.tencent.qshareanchor.base.utils.AppFrontBackListener
import com.tencent.qshareanchor.base.utils.DebugConfig
import com.tencent.qshareanchor.base.utils.isMainProcess
import com.tencent.qshareanchor.base.router.Router
import com.tencent.qshareanchor.manager.MtaManager
import com.tencent.qshareanchor.manager.PhoneInfoManager
import com.tencent.qshareanchor.manager.QShareActivityManager
import com.tencent.qshareanchor.manager.CosManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.share.ShareManager
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.webview.initX5Webview
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig

/**
 * InitializeUtil
 * 初始化方法
 */
object InitializeUtil {

    fun initialize(context: Application) {
        // In any other process every step below is skipped, including the logging flag and share
        // setup.
        if (context.isMainProcess()) {
            DebugConfig.setDebug(false)
            // DEBUG is read after setDebug(false), so LogUtil gets the value that was just set,
            // and so does PullToRefreshConfig later in initSync.
            val isDebug = DebugConfig.DEBUG
            LogUtil.isDebug = isDebug
            // initSync finishes on this thread before the background task is queued and the
            // delayed task is scheduled.
            initSync(context)
            initAsync(context)
            initDelay(context)
            // This runs right after initAsync has queued its task, so it can overlap with the X5,
            // Cos and Bugly setup.
            ShareManager.init(context, "YOUR_WX_APP_ID")
        }
    }

    /**
     * 延迟初始化调用
     */
    private fun initDelay(context: Application) {
        // Both steps run only after the delay, about 3 s after initialize returns, so HttpHandler
        // is not part of a built router before then.
        AppExecutors.mainThread.executeDelay(Runnable {
            appFrontBackRegister(context)
            Router.Builder().routeHandlers(HttpHandler()).build()
        }, 3000L)
    }

    /**
     * 注册前后台切换监听
     *
     * @param context Context
     */
    internal fun appFrontBackRegister(context: Application) {
        AppFrontBack.INSTANCE.register(context, object : AppFrontBackListener {
            override fun onBack() {
                LogUtil.d("onBack")
            }

            override fun onFront() {
                LogUtil.d("onFront")
            }
        })
    }

    /**
     * 注册 Activity 生命周期回调，维护 Activity 栈
     *
     * @param context Context
     */
    private fun registerActivityLifecycle(context: Application) {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // An activity is pushed only when its intent has no "export" string extra; a null
                // intent also counts as having no extra.
                val export = activity.intent?.getStringExtra("export")
                if (export == null) QShareActivityManager.push(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // The flag becomes true on every resume and false only on destroy, so a paused or
                // stopped MainActivity still counts as running.
                if (activity is MainActivity) MainApplication.setMainActivityRunning(true)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // pop is called for every destroyed activity, including those that were not pushed
                // because of the "export" extra.
                QShareActivityManager.pop(activity)
                if (activity is MainActivity) MainApplication.setMainActivityRunning(false)
            }
        })
    }

    private fun initSync(context: Application) {
        // The callbacks are registered before the rest of the setup, so any activity created from
        // here on is tracked.
        registerActivityLifecycle(context)
        PhoneInfoManager.init(context)
        InitHelper.init(context)
        // 启动 api
        getApiInterface()
        frescoInit(context)
        // 下拉刷新
        PullToRefreshConfig.init(context, DebugConfig.DEBUG)
        // mta
        MtaManager.init(context)
    }

    private fun initAsync(context: Application) {
        // These four run one after another in a single task, so Bugly starts only after the X5
        // WebView, AndroidThreeTen and Cos setup finish.
        AppExecutors.cpuIO.execute(Runnable {
            initX5Webview(context)
            AndroidThreeTen.init(context)
            CosManager.init(context)
            initBugly(context)
        })
    }

    private fun frescoInit(context: Context) {
        // 使用 OkHttp 客户端构建图片管线配置
        val config = if (HttpManager.INSTANCE.httpClient != null) {
            OkHttpImagePipelineConfigFactory.newBuilder(context, HttpManager.INSTANCE.httpClient)
                    .setMemoryChunkType(1)
                    .setImageTranscoderType(1)
                    .experiment()
                    .setNativeCodeDisabled(false)
                    .build()
        } else null

        Fresco.initialize(context, config)
    }

    internal fun initBugly(context: Application) {
        // The cast only widens the type; appContext is the same Application object.
        val appContext = context as Context
        val strategy = CrashReport.UserStrategy(appContext)
        strategy.appChannel = ChannelUtils.INSTANCE.getChannel(context) // 渠道
        strategy.appVersion = "1.0.6.2"
        strategy.appPackageName = context.packageName
        strategy.setUploadProcess(true)

        // All Beta fields are set before Bugly.init, so they are in place when Bugly starts with
        // this strategy.
        upgradeConfig()
        Bugly.init(appContext, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    /**
     * App 升级配置
     */
    private fun upgradeConfig() {
        // 自动初始化开关
        Beta.autoInit = true
        // 自动检查更新开关
        Beta.autoCheckUpgrade = true
        // 升级检查周期设置
        Beta.upgradeCheckPeriod = 100
        // 延迟初始化，单位ms
        Beta.initDelay = 200
        // 设置升级信息的存储目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Beta.showInterruptedStrategy = true
        // 设置可显示更新弹窗的Activity
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        // 设置是否显示消息通知
        Beta.enableNotification = true

        // 设置是否显示WIFI下自动下载提示
        Beta.autoDownloadOnWifi = true
        // 设置更新信息中是否包含apk信息
        Beta.canShowApkInfo = true
        // 开启热更新能力
        Beta.enableHotfix = true
    }
}
