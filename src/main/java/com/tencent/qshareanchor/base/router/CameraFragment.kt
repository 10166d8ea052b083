/*
 * Takes a photo for a route request. Once the fragment's activity is created, it makes a
 * timestamped file, gives the camera app a FileProvider URI to write into, and starts it for a
 * result. The path is kept in currentPhotoPath between that start and onActivityResult, where a
 * successful capture reports the path with SUCCESS. If no camera app resolves or no file can be
 * made, it reports NOT_FOUND_TARGET. A cancelled or failed capture reports nothing to the
 * callback.
 */
package com.tencent.qshareanchor.base.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.storage.getExternalPrivateFile
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraFragment(private val routeCallback: RouteCallback? = null) : Fragment() {
    /**
     * Set by createImageFile before the camera starts and read back when the result arrives; it
     * stays null until a file has been made.
     */
    private var currentPhotoPath:String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // One the system re-creates has no callback, and its camera was opened before.
        if (routeCallback != null) dispatchTakePictureIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The camera writes into the EXTRA_OUTPUT file, so data is not read and the callback
            // gets the absolute path string instead.
            routeCallback?.callback(Result.SUCCESS, currentPhotoPath)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_$timeStamp.jpg"
        val dateType = Environment.DIRECTORY_PICTURES

        return getExternalPrivateFile(imageFileName, dateType)?.also {
            currentPhotoPath = it.absolutePath
        }
    }

    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    LogUtil.e("CameraHandler#handleRequest", ex)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority is the package name plus ".fileProvider"; it must match a
                    // FileProvider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileProvider", it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
                photoFile?:run{
                    routeCallback?.callback(Result.NOT_FOUND_TARGET)
                }
            } ?: routeCallback?.callback(Result.NOT_FOUND_TARGET)
        }
    }

    companion object {
        const val CAMERA_TAG = "camera_tag"
        const val REQUEST_TAKE_PHOTO = 4097
    }
}
