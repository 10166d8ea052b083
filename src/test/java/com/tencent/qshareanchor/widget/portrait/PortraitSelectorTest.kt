/*
 * Tests the whole picture-picking path in PortraitSelectorActivity with native graphics, so the
 * JPEG files are really encoded, cropped and decoded. selectPortrait starts the selector from a
 * plain activity. The selector then asks for two results in turn, and each is answered with
 * RESULT_OK and the intent that DevicePhotos.answer builds for that request and the 800 by 600
 * picture. The selector finishes with a PortraitBean under "picture_result", and the test checks
 * its file's size and its uri.
 */
package com.tencent.qshareanchor.widget.portrait

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import com.tencent.qshareanchor.DevicePhotos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Picking a picture (a cover, an avatar): from the gallery, cropped to the asked size, handed back with its media-store uri. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitSelectorTest {
    @Test
    fun aPictureFromTheGalleryComesBackCroppedWithItsUri() {
        val app = RuntimeEnvironment.getApplication()
        DevicePhotos.install()
        // Storage and camera permissions are granted before the selector starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val picture = File(app.cacheDir, "picked.jpg")
        // The source is 800 by 600, the same 4:3 shape as the 400 by 300 output asked for below.
        picture.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        selectPortrait(from, true, 400, 300, 4, 3, 2)
        val selector = Robolectric.buildActivity(PortraitSelectorActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Runs the selector's posted work, so its first request for a result has been started.
        shadowOf(Looper.getMainLooper()).idle()
        repeat(2) { // the gallery, then the crop screen
            // Each pass takes the next request the selector started for a result, in order.
            val request = shadowOf(selector).nextStartedActivityForResult.intent
            shadowOf(selector).receiveResult(request, Activity.RESULT_OK, DevicePhotos.answer(app, request, picture))
        }

        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        val bean = shadowOf(selector).resultIntent.getParcelableExtra<PortraitBean>("picture_result")!!
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only the header is read: outWidth and outHeight are set, and no
        // pixels are decoded.
        BitmapFactory.decodeFile(bean.path, size)
        // The 800 by 600 picture came back at the asked size of 400 by 300.
        assertEquals(400 to 300, size.outWidth to size.outHeight)
        // The returned uri resolves to the same file as the returned path.
        assertEquals(bean.path, ImageUtils.getImagePath(app, bean.uri))
    }
}
