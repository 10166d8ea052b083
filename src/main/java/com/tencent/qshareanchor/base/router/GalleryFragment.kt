/*
 * Lets the user pick an image: once its activity is created, it starts the system picker on
 * external image media for a result, and onActivityResult passes the chosen content Uri to the
 * callback with SUCCESS. If no app can handle the pick, NOT_FOUND_TARGET is reported at once; a
 * cancelled pick reports nothing.
 */
package com.tencent.qshareanchor.base.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment

internal class GalleryFragment(private val routeCallback: RouteCallback? = null) : Fragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // One the system re-creates has no callback, and its picker was opened before.
        if (routeCallback != null) dispatchTakePictureIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GET_GALLERY && resultCode == Activity.RESULT_OK) {
            // data?.data is null when the picker returns no intent, and the callback then gets
            // null together with SUCCESS.
            routeCallback?.callback(Result.SUCCESS, data?.data)
        }
    }

    private fun dispatchTakePictureIntent() {
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).also { intent ->
            intent.resolveActivity(requireContext().packageManager)?.also {
                startActivityForResult(intent, REQUEST_GET_GALLERY)
            } ?: run {
                routeCallback?.callback(Result.NOT_FOUND_TARGET)
            }
        }
    }

    companion object {
        const val GALLERY_TAG = "gallery_tag"
        const val REQUEST_GET_GALLERY = 4098
    }
}
