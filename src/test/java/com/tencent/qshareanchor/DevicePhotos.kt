package com.tencent.qshareanchor

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's photo parts, which the host gives the app (AppHost and the tests): a media store
 * that keeps its rows by `_data` as the app's calls use it (Robolectric's own refuses `_data`),
 * and the gallery, camera and crop screens that answer the app's picture requests.
 */
object DevicePhotos {
    class Store : ContentProvider() {
        private val rows = LinkedHashMap<Long, ContentValues>()

        override fun onCreate() = true

        /** A row without `_data` (a photo still to be taken) gets a file of its own. */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = rows.size + 1L
            rows[id] = ContentValues(values).apply {
                if (!containsKey("_data")) put("_data", File(context!!.getExternalFilesDir("DCIM"), "$id.jpg").path)
            }
            return ContentUris.withAppendedId(uri, id)
        }

        /** One row by the uri's id, or the rows whose column equals the argument in a "column=?" selection. */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val id = uri.lastPathSegment?.toLongOrNull()
            val column = selection?.substringBefore('=')?.trim()
            val cursor = MatrixCursor(projection ?: arrayOf("_id", "_data"))
            rows.filter { (k, v) -> (id == null || k == id) && (column == null || v.getAsString(column) == args?.get(0)) }
                .forEach { (k, v) -> cursor.addRow(cursor.columnNames.map { if (it == "_id") k else v.get(it) }) }
            return cursor
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File(rows.getValue(ContentUris.parseId(uri)).getAsString("_data"))
            file.parentFile!!.mkdirs()
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }

        override fun getType(uri: Uri) = "image/jpeg"

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    fun install() {
        Robolectric.setupContentProvider(Store::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Answers a picture request as the user would on the device's screens: the gallery hands over
     * [picture], the camera takes it, the crop screen writes the asked size of it. Null for
     * another request.
     */
    fun answer(context: Context, request: Intent, picture: File): Intent? {
        val resolver = context.contentResolver
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        return when (request.action) {
            Intent.ACTION_PICK -> Intent().setData(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("_data", picture.path) }))
            MediaStore.ACTION_IMAGE_CAPTURE -> Intent().also { resolver.openOutputStream(output!!)!!.use { out -> picture.inputStream().use { it.copyTo(out) } } }
            "com.android.camera.action.CROP" -> Intent().also {
                val source = resolver.openInputStream(request.data!!)!!.use { BitmapFactory.decodeStream(it) }
                val cropped = Bitmap.createScaledBitmap(source, request.getIntExtra("outputX", source.width), request.getIntExtra("outputY", source.height), true)
                File(output!!.path!!).apply { parentFile!!.mkdirs() }.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            else -> null
        }
    }
}
