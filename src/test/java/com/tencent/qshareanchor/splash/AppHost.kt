package com.tencent.qshareanchor.splash

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.tencent.qshareanchor.DevicePhotos
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.data.LoginManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The app's host for a run by hand (not one of the tests): the server stand-in, then the manifest's
 * launcher activity started as Android would (the Application is created first) and each activity
 * the app starts after it; prints what the screen shows (and the last toast) and saves a screenshot.
 *   mvn -B test -Dtest=AppHost [-Dhost.login=true [-Dhost.plan=anchor|ended|assistant|<title>]] [-Dhost.click=<view id name>,...]
 * host.login: starts logged in (a new anchor on the stand-in); host.plan: with a plan of today on the
 * home screen, its own (the anchor verified; with goods, pushed to its accounts, with a PK ranking; ended:
 * that live has run, a viewer came through an account, and ended) or
 * another anchor's live (a viewer has commented) with this one as its assistant, or a plain one of
 * that title (made on the stand-in); host.click: taps those views in turn (id=text types into one),
 * each the first of its id that a user can reach, and stops where there is none.
 * The runtime permissions the app asks for are granted, as by the user; host.picture is the picture
 * the device's gallery and camera hand over (else a plain one).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        println("server stand-in: " + StartServer.start().baseUrl())
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, 4096).requestedPermissions!!)
        DevicePhotos.install()
        if (System.getProperty("host.login") == "true") {
            val login = StartServer.logIn()
            println("logged in as anchor " + login.anchorId + ", phone " + LoginManager.getUserPhone())
            when (val plan = System.getProperty("host.plan")) {
                "anchor", "ended" -> {
                    StartServer.verify(login)
                    val pk = StartServer.post("api/v1/saas/qshare/lottery/pkActivity/create", """{"activityName":"PK","rankCategory":[1],""" +
                        """"popularityPrize":[{"minRanking":1,"maxRanking":1,"prizeName":"优惠券"}]}""", login.token).getAsJsonObject("data").get("pkId")
                    val goods = StartServer.post("api/v1/saas/qshare/live/anchor/listGoods", "{}", login.token).getAsJsonObject("data")
                        .getAsJsonArray("goodsList").take(3).joinToString(",") { """{"spuId":${it.asJsonObject["spuId"]}}""" }
                    val planId = StartServer.createPlan(login, "直播计划", ",\"allQids\":1,\"pkActivityId\":$pk,\"goodsInfos\":[$goods]")
                    if (plan == "ended") {
                        // the live ran: a viewer came through one of its accounts (the PK's winner), then it ended
                        val qid = StartServer.post("saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanQShareList",
                            """{"planId":$planId,"pageSize":1}""", login.token).getAsJsonObject("data").getAsJsonArray("qshareList")[0].asJsonObject["qid"].asLong
                        StartServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"planId":$planId,"op":1}""", login.token)
                        StartServer.server.audienceEnter(planId, "u7", "小王", qid)
                        StartServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"planId":$planId,"op":4}""", login.token)
                    }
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
                null -> {}
                else -> println("plan " + StartServer.createPlan(login, plan))
            }
        }
        stack.add(Robolectric.buildActivity(app.classLoader.loadClass(StartServer.launcherIntent().component!!.className)
            .asSubclass(Activity::class.java), StartServer.launcherIntent()).setup())
        follow()
        show(stack.last().get(), 0)
        System.getProperty("host.click", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            val (name, text) = step.split('=', limit = 2).let { it[0].trim() to it.getOrNull(1) }
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            val view = tappable(roots(stack.last().get()), id)
            if (view == null) { println("no $name shown and enabled to tap: stopping"); return }
            // name=text types into that view; @sms:<phone> is the SMS code the stand-in last sent to that phone
            // a touch that the view doesn't take goes on to its first clickable parent (a list row)
            if (text == null) (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
            else (view as TextView).text = text.replace(Regex("@sms:(\\d+)")) { StartServer.server.lastCaptcha(it.groupValues[1]) ?: "" }
            follow()
            show(stack.last().get(), i + 1)
        }
    }

    /** The activities open, the one on screen last, and how each was started. */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val starts = HashMap<ActivityController<out Activity>, ShadowActivity.IntentForResult>()

    /** What the device's gallery holds: host.picture, else a picture the host makes. */
    private val picture by lazy {
        System.getProperty("host.picture")?.let { File(it) } ?: File(app.cacheDir, "gallery.jpg").apply {
            outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 130, 180)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    /**
     * Lets the app run a while (its requests answer on other threads), then does what it asked for,
     * as Android would: opens the activity it started (stopping the one below), or hands the intent
     * to the open one its launch mode keeps (closing those above it); goes back to the one below
     * when the top one finishes, with its result; answers the device's picture screens.
     */
    private fun follow() {
        while (true) {
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            // those closed from below the top one (a login done closes all login screens)
            stack.filter { it !== stack.last() && it.get().isFinishing }.forEach { stack.remove(it); starts.remove(it); close(it) }
            val top = stack.last()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) {
                if (!top.get().isFinishing || stack.size == 1) return
                stack.removeAt(stack.size - 1)
                close(top)
                val start = starts.remove(top)!!
                if (start.requestCode >= 0) shadowOf(stack.last().get()).receiveResult(start.intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
                stack.last().let { if (!it.get().isFinishing) it.restart().resume() } // a finished one is not shown again
                continue
            }
            val start = shadowOf(top.get()).nextStartedActivityForResult // the same start, with its request code
            if (next.component == null) {
                val answer = DevicePhotos.answer(app, next, picture) ?: continue
                shadowOf(top.get()).receiveResult(next, Activity.RESULT_OK, answer)
                continue
            }
            val kept = stack.indexOfLast { it.get().javaClass.name == next.component!!.className }
            val mode = app.packageManager.getActivityInfo(next.component!!, 0).launchMode
            if (kept >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (mode == ActivityInfo.LAUNCH_SINGLE_TOP && kept == stack.size - 1))) {
                val keep = stack[kept]
                while (stack.size > kept + 1) stack.removeAt(stack.size - 1).apply { starts.remove(this); close(this) }
                if (keep === top) top.pause().newIntent(next).resume() else keep.newIntent(next).restart().resume()
                continue
            }
            stack.add(Robolectric.buildActivity(app.classLoader.loadClass(next.component!!.className).asSubclass(Activity::class.java), next).setup())
            starts[stack.last()] = start
            if (top.get().isFinishing) { stack.remove(top); starts.remove(top); close(top) } else top.pause().stop()
        }
    }

    /** Destroys an activity from whatever state it is in. */
    private fun close(screen: ActivityController<out Activity>) {
        val state = (screen.get() as ComponentActivity).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop()
        screen.destroy()
    }

    /** The activity's window, then the dialogs shown over it (the top one last). */
    private fun roots(activity: Activity): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .filter { it.isShown && (it === activity.window.decorView || (it.layoutParams as WindowManager.LayoutParams).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) }
        .sortedBy { it !== activity.window.decorView }

    /**
     * The first view of that id that a user can reach, the top window's first: shown, enabled, with
     * no touch-modal window (a dialog) over its window, and no view over its middle that takes the touch.
     */
    private fun tappable(roots: List<View>, id: Int): View? = roots.indices.reversed().firstNotNullOfOrNull { r ->
        val modalAbove = roots.drop(r + 1).any { (it.layoutParams as WindowManager.LayoutParams).flags and
            (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 }
        if (modalAbove) null else all(roots[r]).firstOrNull { it.id == id && it.isShown && it.isEnabled && !covered(roots[r], it) }
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun bounds(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** Whether a touch at the target's middle would go to another view first, as a ViewGroup hands it on (top child first). */
    private fun covered(root: View, target: View): Boolean {
        val (x, y) = bounds(target).let { it.centerX() to it.centerY() }
        fun takes(v: View): Boolean = v.isClickable || v.isLongClickable || (v is ViewGroup && (0 until v.childCount).any {
            v.getChildAt(it).let { c -> c.visibility == View.VISIBLE && bounds(c).contains(x, y) && takes(c) } })
        var group = root
        while (group !== target && group is ViewGroup) {
            val children = (0 until group.childCount).map { group.getChildAt(it) }.withIndex().sortedWith(compareBy({ -it.value.z }, { -it.index }))
            val next = children.map { it.value }.firstOrNull { c -> c.visibility == View.VISIBLE && bounds(c).contains(x, y) &&
                (c === target || c.isAncestorOf(target) || takes(c)) } ?: return false
            if (next !== target && !next.isAncestorOf(target)) return true
            group = next
        }
        return false
    }

    private fun View.isAncestorOf(v: View): Boolean = generateSequence(v.parent) { it.parent }.any { it === this }

    private fun show(activity: Activity, n: Int) {
        println("screen: " + activity.javaClass.name + if (activity.isFinishing) " (finishing)" else "")
        ShadowToast.getLatestToast()?.let { println("  toast: " + (it.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text ?: ShadowToast.getTextOfLatestToast())) }
        ShadowToast.reset()
        // the activity's window first, then the dialogs over it, placed by their gravity
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in roots(activity)) {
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
        !v.isShown || v.width == 0 || v.height == 0 -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString().replace('\n', ' '))
        else -> emptyList()
    }
}
