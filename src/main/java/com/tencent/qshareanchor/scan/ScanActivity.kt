/*
 * Shows a full-screen code scanner that starts only after camera permission is granted, and also
 * decodes codes from a picked photo. Because onResume calls checkPermission each time, a grant
 * runs initScanView, which wires the cover view, back button and result callback, then calls the
 * scan view's onCreate and then its onResume; a denial closes the screen. onPause and onDestroy
 * pass the same lifecycle events to that scan view. The photo button opens the portrait selector,
 * and onActivityResult hands the picked file path to FileDecodeQueue.
 */
package com.tencent.qshareanchor.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.permission.handleRequestPermission
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.widget.ScanCoverView
import com.tencent.qshareanchor.widget.portrait.Constants
import com.tencent.qshareanchor.widget.portrait.PortraitBean
import com.tencent.qshareanchor.widget.portrait.selectPortrait
import com.tencent.scanlib.decoder.FileDecodeQueue
import com.tencent.scanlib.ui.ScanCodeView

/**
 *
 * 二维码扫描
 */
class ScanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // On API 21 and above the layout extends under the status and navigation bars, and both
        // bars are made transparent, so the scanner fills the whole screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
        }
        findViewById<TextView>(R.id.scan_photo_tv).click {
            // onActivityResult handles the pick only when it returns RESULT_OK with
            // Constants.SELECTOR_PORTRAIT_REQUEST.
            selectPortrait(this, false, 200, 200, 1, 1, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.SELECTOR_PORTRAIT_REQUEST) {
                if (data!!.hasExtra("picture_result")) {
                    // The extra is cast to PortraitBean, so an extra of any other type throws
                    // ClassCastException here.
                    val result = data.getParcelableExtra<Parcelable>("picture_result") as PortraitBean
                    val path = result.path
                    // The picked image is decoded from its file path; every decoded result shows
                    // its own success toast with its text.
                    FileDecodeQueue.getInstance().addDecodeTask(this,
                            1,
                            path,
                            FileDecodeQueue.FileDecodeCallBack { _, results ->
                                for (decoded in results) {
                                    val data = decoded.data
                                    TipsToast.showSuccessTips(data)
                                }
                            })
                }
            }
        }
    }

    /**
     * Runs on every resume that passes the permission check, so this setup and the scan view's
     * onCreate can run more than once in one activity instance.
     */
    private fun initScanView() {
        findViewById<ScanCoverView>(R.id.scan_cover_view).setScanLineVisible(true)
        findViewById<ScanCoverView>(R.id.scan_cover_view).reset()
        findViewById<ScanCoverView>(R.id.scan_cover_view).invalidate()
        findViewById<TextView>(R.id.scan_back).setOnClickListener {
            finish()
        }
        findViewById<ScanCodeView>(R.id.scan_view).setScanCallBack { bundle ->
            bundle?.let {
                val resultContent = it.getString("result_content")
                if (!TextUtils.isEmpty(resultContent)) {
                    if (resultContent!!.startsWith("http")) {
                    }
                }
            }
        }

        // Called here rather than in the activity's onCreate, so the scanner is created only once
        // camera permission has been granted.
        findViewById<ScanCodeView>(R.id.scan_view).onCreate()
    }

    override fun onResume() {
        super.onResume()
        checkPermission()
    }

    override fun onPause() {
        super.onPause()
        findViewById<ScanCodeView>(R.id.scan_view).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<ScanCodeView>(R.id.scan_view).onDestroy()
    }

    private fun checkPermission() {
        val permissions = listOf(Manifest.permission.CAMERA)
        val requestTips = listOf(CodeUtil.getStringFromResource(R.string.permission_access_camera))
        // Succeeds only when at least one permission is granted and none is denied. With CAMERA as
        // the only entry, that means the camera was granted. requestTips pairs with permissions by
        // position.
        handleRequestPermission(permissions, requestTips) { granted, denied ->
            if (granted.isNotEmpty() && denied.isEmpty()) {
                initScanView()
                findViewById<ScanCodeView>(R.id.scan_view).onResume()
            } else {
                finish()
            }
        }
    }
}
