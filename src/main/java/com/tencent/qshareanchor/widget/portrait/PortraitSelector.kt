/**
 * Holds the state of one avatar selection at a time. Crop settings and the camera and crop target
 * URIs live in top-level properties, so starting a second selection before the first returns
 * overwrites them.
 */
package com.tencent.qshareanchor.widget.portrait

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider

import com.tencent.qshareanchor.utils.FileUtils

import java.io.File
import java.io.FileNotFoundException

/**
 * These request codes are private, and onActivityResult handles only these three, so the host
 * activity must forward results for them.
 */
private const val RESULT_TAKE = 18
private const val RESULT_ALBUM = 17
private const val RESULT_CROP = 19
private const val CHOOSE_REQUEST = 10001

/**
 * The crop output size used when the caller passes a zero width or height.
 */
private const val PIC_WIDTH = 480
private const val PIC_HEIGHT = 480

/**
 * Defaults that apply until selectPortrait runs: 200x200 output, a 1:1 ratio, no crop and source
 * 0, which getPortrait ignores.
 */
var mCropWidth = 200
var mCropHeight = 200
var mRatioWidth = 1
var mRatioHeight = 1
var mCropEnabled = false
var mPhotoSource = 0

/**
 * Set by createImagePathUri and read again when the camera returns. takePictureFile is set only
 * below Android Q.
 */
var takePictureUri: Uri? = null
/**
 * Rewritten each time crop builds an intent, and read when RESULT_CROP comes back.
 */
var cropPictureTempUri: Uri? = null
var takePictureFile: File? = null

/**
 * The options are stored before launching because getPortrait and onActivityResult read them
 * from the top-level properties later, not from the intent.
 */
fun selectPortrait(activity: Activity, mCropEnabled: Boolean, mCropWidth: Int, mCropHeight: Int, mRatioWidth: Int, mRatioHeight: Int,
                   mPhotoSource: Int) {
    // 开启头像选择器
    com.tencent.qshareanchor.widget.portrait.mCropWidth = mCropWidth
    // Each property is written through its full name because the parameters of the same name
    // shadow it.
    com.tencent.qshareanchor.widget.portrait.mCropHeight = mCropHeight
    com.tencent.qshareanchor.widget.portrait.mRatioWidth = mRatioWidth
    com.tencent.qshareanchor.widget.portrait.mRatioHeight = mRatioHeight
    com.tencent.qshareanchor.widget.portrait.mCropEnabled = mCropEnabled
    com.tencent.qshareanchor.widget.portrait.mPhotoSource = mPhotoSource

    // The result for CHOOSE_REQUEST is not handled by onActivityResult here.
    val intent = Intent(activity, PortraitSelectorActivity::class.java)
    activity.startActivityForResult(intent, CHOOSE_REQUEST)
}

/**
 * Any mPhotoSource other than 1 or 2 launches nothing and gives no feedback.
 */
fun getPortrait(activity: Activity) {
    when (mPhotoSource) {
        1 -> startByCamera(activity)
        2 -> getByAlbum(activity)
    }
}

private fun startByCamera(activity: Activity) {
    // 打开相机
    val outputFileUri = createImagePathUri(activity)
    // ContentResolver.insert can return null. In that case a toast is shown instead of opening the
    // camera.
    if (outputFileUri != null) {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        activity.startActivityForResult(intent, RESULT_TAKE)
    } else {
        Toast.makeText(activity, "打开相机失败", Toast.LENGTH_LONG).show()
    }
}

private fun getByAlbum(activity: Activity) {
    // 打开相册
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.type = "image/*"
    activity.startActivityForResult(intent, RESULT_ALBUM)
}

private fun createImagePathUri(activity: Activity): Uri? {
    // 创建图片保存地址uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Android Q on, the photo is written to a MediaStore row: the external collection
        // when storage is mounted, the internal one otherwise.
        val status = Environment.getExternalStorageState()
        // 时间戳
        val timeStamp = System.currentTimeMillis().toString()
        val values = ContentValues(2)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // 判断是否有SD卡,或者选择优先存储到SD卡
        takePictureUri = if (status == Environment.MEDIA_MOUNTED) {
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            activity.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    } else {
        // The cache dir string is joined directly to the millisecond count with no separator
        // added. For example, dir plus 123 gives dir123samHeader.jpg.
        val imagePath = StringBuffer()
                .append(FileUtils.getImageCacheDir(activity))
                .append(System.currentTimeMillis())
                .append("samHeader").append(".jpg").toString()
        takePictureFile = File(imagePath)
        takePictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", takePictureFile!!)
        } else {
            Uri.fromFile(takePictureFile)
        }
    }
    // The same URI also stays in takePictureUri, because the camera result carries no data and
    // onActivityResult reads it from there.
    return takePictureUri
}

/**
 * Returns the image path when a flow finishes. It returns null when the result is not OK, when the
 * request code is unknown, or when a crop was started, in which case the path arrives later with
 * RESULT_CROP.
 */
fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): String? {
    // 回调
    if (resultCode == Activity.RESULT_OK) {
        var filePath: String? = null
        when (requestCode) {
            RESULT_ALBUM -> {
                // 相册
                val uri = data!!.data
                // With crop enabled, the crop activity is started and null is returned for now.
                if (mCropEnabled) {
                    activity.startActivityForResult(
                            crop(activity, uri, mCropWidth, mCropHeight, mRatioWidth, mRatioHeight),
                            RESULT_CROP
                    )
                } else {
                    filePath = ImageUtils.getImagePath(activity, uri)
                }
            }
            RESULT_TAKE -> {
                // 相机
                val uri = takePictureUri
                if (mCropEnabled) {
                    activity.startActivityForResult(crop(activity, uri, mCropWidth, mCropHeight, mRatioWidth, mRatioHeight), RESULT_CROP)
                } else {
                    // On Q and later the photo exists only as a MediaStore URI, so the path is
                    // resolved from it. Below Q the file created earlier is used directly.
                    filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageUtils.getImagePath(activity, uri)
                    } else {
                        takePictureFile!!.absolutePath
                    }
                }
                // The media scan broadcast is sent whether or not a crop follows.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 利用scheme="file" 的uri,来通知系统刷新媒体库去创建相片的MediaStore索引
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val contentUri = Uri.fromFile(takePictureFile)
                    scanIntent.data = contentUri
                    activity.sendBroadcast(scanIntent)
                }
            }
            RESULT_CROP -> {
                // 裁剪
                dealCrop(activity, cropPictureTempUri)
                filePath = File(cropPictureTempUri!!.path!!).absolutePath
            }
        }
        return filePath
    }
    return null
}

/**
 * Zero sizes fall back to 480x480 and zero ratios to 1:1. These adjusted values go only into
 * the intent; the top-level properties keep what the caller passed.
 */
private fun crop(activity: Activity, imageUri: Uri?, mCropWidth: Int, mCropHeight: Int, mRatioWidth: Int, mRatioHeight: Int): Intent {
    var mCropWidth = mCropWidth
    var mCropHeight = mCropHeight
    var mRatioWidth = mRatioWidth
    var mRatioHeight = mRatioHeight
    // Both sizes are replaced when either one is zero. For example, 0x300 becomes 480x480.
    if (mCropWidth == 0 || mCropHeight == 0) {
        mCropWidth = PIC_WIDTH
        mCropHeight = PIC_HEIGHT
    }
    if (mRatioWidth == 0 || mRatioHeight == 0) {
        mRatioWidth = 1
        mRatioHeight = 1
    }
    val intent = Intent("com.android.camera.action.CROP")
    intent.setDataAndType(imageUri, "image/*")
    // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
    intent.putExtra("crop", "true")
    if (mRatioWidth == mRatioHeight && "HUAWEI" == Build.MANUFACTURER) {
        mRatioWidth = 9998
        mRatioHeight = 9999
    }
    intent.putExtra("aspectX", mRatioWidth)
    intent.putExtra("aspectY", mRatioHeight)
    intent.putExtra("outputX", mCropWidth)
    intent.putExtra("outputY", mCropHeight)
    intent.putExtra("scale", true)
    intent.putExtra("scaleUpIfNeeded", true)
    // From N on, the input may be a content URI, so the crop activity is granted read access to
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // The crop writes to a new millisecond-named .jpg in the image cache dir, addressed with a
    // file URI.
    cropPictureTempUri = Uri.parse(StringBuffer()
            .append("file:///")
            .append(FileUtils.getImageCacheDir(activity))
            .append(File.separator)
            .append(System.currentTimeMillis()).append(".jpg").toString())
    //设置照片保存到Uri
    //给裁剪好的文件指定Uri后就不会有返回值，需要调用裁剪结尾处的解析过程
    intent.putExtra(MediaStore.EXTRA_OUTPUT, cropPictureTempUri)
    intent.putExtra("outputFormat", "JPEG")
    //设置取消人脸识别
    intent.putExtra("noFaceDetection", true)
    intent.putExtra("return-data", false)
    return intent
}

/**
 * Opens cropPath through the content resolver and decodes it, and use closes the stream. A
 * FileNotFoundException is printed and null is returned, while a null cropPath throws at the !!.
 */
private fun dealCrop(context: Context, cropPath: Uri?): Bitmap? {
    //裁剪后返回值是裁剪后的图片的bitmap
    var bitmap: Bitmap? = null
    try {
        bitmap = context.contentResolver.openInputStream(cropPath!!)?.use { BitmapFactory.decodeStream(it) }
        return bitmap
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    return bitmap
}
