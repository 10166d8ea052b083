package com.tencent.qshareanchor.splash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.tencent.qshareanchor.login.data.LoginManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's host for a run by hand (not one of the tests): the server stand-in, then the manifest's
 * launcher activity started as Android would (the Application is created first) and each activity
 * the app starts after it; prints what the screen shows and saves a screenshot.
 *   mvn -B test -Dtest=AppHost [-Dhost.login=true [-Dhost.plan=anchor|assistant]] [-Dhost.click=<view id name>,...]
 * host.login: starts logged in (a new anchor on the stand-in); host.plan: with a plan of today on the
 * home screen, its own (the anchor verified; with goods, pushed to its accounts, with a PK ranking) or another anchor's live (a viewer has commented) with
 * this one as its assistant; host.click: taps those views in turn.
 * The runtime permissions the app asks for are granted, as by the user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        println("server stand-in: " + StartServer.start().baseUrl())
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        if (System.getProperty("host.login") == "true") {
            val login = StartServer.logIn()
            println("logged in as anchor " + login.anchorId)
            when (System.getProperty("host.plan")) {
                "anchor" -> {
                    StartServer.verify(login)
                    val pk = StartServer.post("api/v1/saas/qshare/lottery/pkActivity/create", """{"activityName":"PK","rankCategory":[1],""" +
                        """"popularityPrize":[{"minRanking":1,"maxRanking":1,"prizeName":"优惠券"}]}""", login.token).getAsJsonObject("data").get("pkId")
                    val goods = StartServer.post("api/v1/saas/qshare/live/anchor/listGoods", "{}", login.token).getAsJsonObject("data")
                        .getAsJsonArray("goodsList").take(3).joinToString(",") { """{"spuId":${it.asJsonObject["spuId"]}}""" }
                    StartServer.createPlan(login, "直播计划", ",\"allQids\":1,\"pkActivityId\":$pk,\"goodsInfos\":[$goods]")
                }
                "assistant" -> {
                    val phone = LoginManager.getUserPhone()
                    val owner = StartServer.logIn()
                    val planId = StartServer.createPlan(owner, "直播计划", ",\"subAnchorPhone\":\"$phone\"")
                    StartServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"planId":$planId,"op":1}""", owner.token)
                    StartServer.server.audienceEnter(planId, "u7", "小王", 0)
                    StartServer.server.audienceComment(planId, "u7", "小王", "主播好")
                    LoginManager.setLoginData(login)
                    LoginManager.saveUserPhone(phone)
                }
            }
        }
        var screen = follow(Robolectric.buildActivity(app.classLoader.loadClass(StartServer.launcherIntent().component!!.className)
            .asSubclass(Activity::class.java), StartServer.launcherIntent()).setup())
        show(screen.get(), 0)
        System.getProperty("host.click", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, name ->
            val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
            roots(screen.get()).reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
            screen = follow(screen)
            show(screen.get(), i + 1)
        }
    }

    /**
     * Lets the app run a while (its requests answer on other threads), then opens what it started,
     * stopping the one it leaves (destroyed if it finished).
     */
    private fun follow(from: ActivityController<out Activity>): ActivityController<out Activity> {
        var top = from
        while (true) {
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            val next = shadowOf(app).nextStartedActivity ?: return top
            val left = top
            top = Robolectric.buildActivity(app.classLoader.loadClass(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            if (left.get().isFinishing) left.pause().stop().destroy() else left.pause().stop()
        }
    }

    /** The activity's window and the dialogs shown over it. */
    private fun roots(activity: Activity): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .filter { it.isShown && (it === activity.window.decorView || (it.layoutParams as WindowManager.LayoutParams).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) }

    private fun show(activity: Activity, n: Int) {
        println("screen: " + activity.javaClass.name + if (activity.isFinishing) " (finishing)" else "")
        // the activity's window first, then the dialogs over it, placed by their gravity
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in roots(activity).sortedBy { it !== decor }) {
            texts(root).forEach { println("  " + it) }
            val lp = root.layoutParams as WindowManager.LayoutParams
            if (root !== decor) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val y = when {
                root === decor -> 0
                lp.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> bitmap.height - root.height
                else -> (bitmap.height - root.height) / 2
            }
            canvas.save(); canvas.translate(((bitmap.width - root.width) / 2).toFloat(), y.toFloat()); root.draw(canvas); canvas.restore()
        }
        val file = File(System.getProperty("host.out", "target/host"), "screen-$n.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString().replace('\n', ' '))
        else -> emptyList()
    }
}
