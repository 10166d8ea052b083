/*
 * Renders a QR code into a PNG file with ZXing and hands that file to ScanActivity as the album
 * picker's result. The camera permission is granted first, so the activity stays open. The decoded
 * text is expected as the latest tip, read through AccountServer.lastTip after running the main
 * looper until one appears.
 */
package com.tencent.qshareanchor.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.setting.AccountServer
import com.tencent.qshareanchor.setting.AccountServer.idle
import com.tencent.qshareanchor.widget.portrait.PortraitBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun aPickedPictureIsDecodedAndItsTextShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // With the camera permission granted, the activity must still be open after setup.
        assertFalse(activity.isFinishing)

        val matrix = QRCodeWriter().encode("https://live.example/plan/42", BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // Paints each set module black and every other pixel white; the matrix is read as x, then
        // y.
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xFFFFFF)
        val picture = File.createTempFile("code", ".png").also { ImageIO.write(image, "png", it) }

        activity.findViewById<TextView>(R.id.scan_photo_tv).performClick()
        // The photo view starts the picker for a result; the test answers it with the QR file in a
        // PortraitBean under picture_result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("picture_result", PortraitBean(picture.path, null, false)))
        // Decoding answers later, so the looper is run until a tip appears, for at most 10 s.
        idle { AccountServer.lastTip() != null }
        assertEquals("https://live.example/plan/42", AccountServer.lastTip())
    }
}
